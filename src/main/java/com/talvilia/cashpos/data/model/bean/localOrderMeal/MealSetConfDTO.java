/*
 * Bundles three lists of meal-set data into one configuration object: plain meal-set entries,
 * tie-in groups and cashier meal-set info. Each list starts empty rather than null, so a newly
 * created object can be iterated without null checks.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.Collections;
import java.util.List;

public class MealSetConfDTO {

    /**
     * Collections.emptyList() is immutable and shared. Calling add on a default list throws
     * UnsupportedOperationException, so give the object a new list through the setter instead.
     */
    private List<MealSetResp> mealSetRespList = Collections.emptyList();

    private List<MealSetTieInSaleSetResp> mealSetTieInSaleSetRespList = Collections.emptyList();

    private List<CashierMealSetInfoDTO> mealSetInfoList = Collections.emptyList();


    public List<MealSetResp> getMealSetRespList() {
        return mealSetRespList;
    }

    /**
     * The setters store the given reference unchanged, null included, which removes the non-null
     * default.
     */
    public void setMealSetRespList(List<MealSetResp> mealSetRespList) {
        this.mealSetRespList = mealSetRespList;
    }

    public List<MealSetTieInSaleSetResp> getMealSetTieInSaleSetRespList() {
        return mealSetTieInSaleSetRespList;
    }

    public void setMealSetTieInSaleSetRespList(List<MealSetTieInSaleSetResp> mealSetTieInSaleSetRespList) {
        this.mealSetTieInSaleSetRespList = mealSetTieInSaleSetRespList;
    }

    public List<CashierMealSetInfoDTO> getMealSetInfoList() {
        return mealSetInfoList;
    }

    public void setMealSetInfoList(List<CashierMealSetInfoDTO> mealSetInfoList) {
        this.mealSetInfoList = mealSetInfoList;
    }

    @Override
    public String toString() {
        return "MealSetConfDTO{" +
                "mealSetRespList=" + mealSetRespList +
                ", mealSetTieInSaleSetRespList=" + mealSetTieInSaleSetRespList +
                ", mealSetInfoList=" + mealSetInfoList +
                '}';
    }
}

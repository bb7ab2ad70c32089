/*
 * Groups a list of MealSetResp dishes under one group name with a valid-number limit, and is
 * itself collected in MealSetConfDTO's tie-in list. The list has no default, so it is null until
 * setMealSetRespList is called, unlike the lists in MealSetConfDTO.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

public class MealSetTieInSaleSetResp {

    private String dishGroupName;
    private Integer validNumber;

    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * without the accessors.
     */
    List<MealSetResp> mealSetRespList;

    public String getDishGroupName() {
        return dishGroupName;
    }

    public void setDishGroupName(String dishGroupName) {
        this.dishGroupName = dishGroupName;
    }

    public Integer getValidNumber() {
        return validNumber;
    }

    public void setValidNumber(Integer validNumber) {
        this.validNumber = validNumber;
    }

    public List<MealSetResp> getMealSetRespList() {
        return mealSetRespList;
    }

    public void setMealSetRespList(List<MealSetResp> mealSetRespList) {
        this.mealSetRespList = mealSetRespList;
    }

    @Override
    public String toString() {
        return "MealSetTieInSaleSetResp{" +
                "dishGroupName='" + dishGroupName + '\'' +
                ", validNumber=" + validNumber +
                ", mealSetRespList=" + mealSetRespList +
                '}';
    }
}

/*
 * Holds only a dish purchase limit: a boxed on/off flag and a count, the same pair
 * SaleActivityDishInfoRespDTO carries. Both stay null until set, and neither is checked.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

public class SaleActivityLimitPurchaseConfigDTO {
    private Boolean dishCountLimitType;

    private Integer dishCountLimit;

    public Boolean getDishCountLimitType() {
        return dishCountLimitType;
    }

    public void setDishCountLimitType(Boolean dishCountLimitType) {
        this.dishCountLimitType = dishCountLimitType;
    }

    public Integer getDishCountLimit() {
        return dishCountLimit;
    }

    public void setDishCountLimit(Integer dishCountLimit) {
        this.dishCountLimit = dishCountLimit;
    }
}

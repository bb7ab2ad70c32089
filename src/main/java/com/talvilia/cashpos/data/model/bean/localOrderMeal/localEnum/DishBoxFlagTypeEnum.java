/*
 * Maps the dish box-charge flag codes 0, 1 and 2 to constants; only the code has a getter, so the
 * label cannot be read from outside.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

public enum DishBoxFlagTypeEnum {
    //餐盒收费方式（0:非餐盒收费菜品，1餐盒菜品—不支持单独售卖，2餐盒菜品—支持单独售卖）
    NO_BOX(0, "非餐盒菜品"),
    BOX_NO_SALE(1, "餐盒菜品并且不支持单独售卖"),
    BOX_AND_SAL(2, "餐盒菜品并且支持单独售卖");
    private int code;
    private String desc;

    DishBoxFlagTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Maps the dish size-design type codes 0 and 1 to constants; only the code has a getter, and the
 * label is not exposed.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

public enum DishSizeTypeEnum {
    //菜品规格类型（0:扫码点餐下的菜品规格设计，1码上餐厅下的菜品规格设计）
    CATERING_DISH_SIZE(0,"扫码点餐下的菜品规格设计"),
    RESTAURANT_DISH_SIZE_TYPE(1,"码上餐厅下的菜品规格设计");
    private int code;
    private String desc;

    DishSizeTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}

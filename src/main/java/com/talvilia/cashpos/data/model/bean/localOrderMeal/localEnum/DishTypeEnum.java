/*
 * Names dish kinds with the integer codes 0, 1 and 2 and a Chinese label; getType returns a boxed
 * Integer, so compare it with equals.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 菜品类型
 */
public enum DishTypeEnum {
    DISH(0, "单品"),
    MEALSET(1, "套餐"),
    MEALSET_TIEINSALE(2, "搭售套餐"),
    ;

    private final Integer type;
    private final String desc;

    DishTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}

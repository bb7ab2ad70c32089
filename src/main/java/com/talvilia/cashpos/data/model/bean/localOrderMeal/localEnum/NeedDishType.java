/*
 * Names the two ways a mandatory dish is ordered by code 1 or 2; a code lookup means looping over
 * values() and comparing getCode.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 必点菜点菜方式
 */
public enum NeedDishType {
    NEED_DISH_EVERYONE(1, "按人数点"),
    NEED_DISH_TABLE_ONLY_ONE(2, "每桌一份"),
    ;

    private final Integer code;
    private final String desc;

    NeedDishType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

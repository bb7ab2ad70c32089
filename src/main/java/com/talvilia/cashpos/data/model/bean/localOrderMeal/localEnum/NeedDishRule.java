/*
 * Names the two mandatory-dish rules by code 1 or 2; no method maps a code back to a constant, so
 * callers loop over values().
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 必点菜规则
 */
public enum NeedDishRule {
    NEED_DISH_FIXED(1, "固定必点"),
    NEED_DISH_MORE_CHOOSE_ONE(2, "多选一"),
    ;

    private final Integer code;
    private final String desc;

    NeedDishRule(Integer code, String desc) {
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

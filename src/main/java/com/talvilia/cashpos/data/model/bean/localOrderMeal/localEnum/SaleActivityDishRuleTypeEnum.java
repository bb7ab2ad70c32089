/*
 * Names the two product rules for an Nth-item offer with codes 1 and 2, held as primitive ints
 * that can never be null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 第N份优惠的商品规则
 */
public enum SaleActivityDishRuleTypeEnum {
    PURCHASE_SAME_DISH(1, "购买同一商品"),
    PURCHASE_DIFFERENT_DISH(2, "购买不同商品"),
    ;

    private final int type;
    private final String desc;

    SaleActivityDishRuleTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Names the Nth-item offer methods with codes 1 to 3; the code is a primitive int, so ==
 * comparison is sound and it can never be null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 第N份优惠的优惠方式
 */
public enum SaleActivityDiscountTypeEnum {
    DISCOUNT(1, "打折"),
    DERATE(2, "减免"),
    SPECIFY_AMOUNT(3, "指定价格"),
    ;

    private final int type;
    private final String desc;

    SaleActivityDiscountTypeEnum(int type, String desc) {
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

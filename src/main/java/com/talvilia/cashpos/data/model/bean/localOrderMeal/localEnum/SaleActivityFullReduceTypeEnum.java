/*
 * Names the full-reduce activity type, which has only code 1; any other code matches no constant
 * here.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 满减活动的类型
 */
public enum SaleActivityFullReduceTypeEnum {
    FULL_REDUCE(1, "满减"),
    ;

    private final int code;
    private final String desc;

    SaleActivityFullReduceTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Maps whole-order activity type codes to constants: 1 is reduction and 2 is discount.
 */
package com.talvilia.cashpos.db.service;

import java.util.Arrays;

/**
 * 整单活动类型枚举
 */
public enum OverallActivityEnum {

    REDUCTION(1, "整单减免"),
    DISCOUNT(2, "整单折扣"),
    UNKNOWN(-1, "未知");

    private final Integer type;
    private final String desc;

    OverallActivityEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the constant with an equal type, or UNKNOWN for null or unmatched codes.
     */
    public static OverallActivityEnum getByType(Integer type) {
        return Arrays.stream(values()).filter(c -> c.type.equals(type)).findFirst().orElse(UNKNOWN);
    }
}

/*
 * Defines two ways to charge a service fee, by order amount (code 1) or per table (code 2), with a
 * linear lookup by code.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 服务费方式枚举
 */
public enum ServerFeeTypeEnum {
    ORDER_FEE(1, "按消费金额收取"),
    TABLE_FEE(2, "按每桌台收取");


    /**
     * Scans values() in declaration order and returns null for any code other than 1 or 2.
     */
    public static ServerFeeTypeEnum getByCode(int code) {
        for (ServerFeeTypeEnum serverFeeTypeEnum : values()) {
            if (serverFeeTypeEnum.getCode() == code) {
                return serverFeeTypeEnum;
            }
        }
        return null;
    }

    private int code;
    private String desc;

    ServerFeeTypeEnum(final int code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }
}

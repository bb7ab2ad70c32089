/*
 * Lists payment and refund states by integer code, with a static map for lookup by code and an
 * equality check that accepts null.
 */
package com.talvilia.cashpos.data.model.bean.service;

import java.util.HashMap;
import java.util.Map;

public enum PaymentStateEnum {

    INIT(1, "支付中/退款中"),
    SUCCESS(5, "支付成功/退款成功"),
    FAIL(7, "支付失败/退款失败"),
    CANCEL(11, "取消订单成功");


    /**
     * Built in the static block after all constants are created; the four codes are distinct.
     */
    private static final Map<Integer,PaymentStateEnum> cache;

    static{
        cache = new HashMap<>();
        for (PaymentStateEnum pse : PaymentStateEnum.values()) {
            cache.put(pse.value,pse);
        }
    }

    /**
     * 状态值
     */
    final int value;
    /**
     * 业务含义说明
     */
    final String description;


    PaymentStateEnum(int value, String description) {
        this.value = value;
        this.description = description;
    }


    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null argument returns false instead of throwing on unboxing.
     */
    public boolean match(Integer value) {
        return value != null && value == this.value;
    }

    /**
     * Returns null both for null input and for a code with no constant, such as 2.
     */
    public static PaymentStateEnum of(Integer value) {
        if (value == null) {
            return null;
        }
        return cache.get(value);
    }


}

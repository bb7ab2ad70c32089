/*
 * Lists payment order types with their integer codes, where odd codes are payments and even codes
 * are refunds. A static map gives lookup by code, and matchByValue gives lookup with a fallback.
 * transformPaymentOrderType turns a SourceType code plus a pay or refund flag into one of these
 * codes. The fixed lists and the parity-based lists group codes differently.
 */
package com.talvilia.cashpos.data.model.bean.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum PaymentOrderTypeEnum {

    CASHIER_PAY(1, "商户收银机收款"),
    CASHIER_REFUND(2, "商户收银机退款"),
    CASHIER_REVERSE_PAY(3, "商户反结账支付"),
    CASHIER_REVERSE_REFUND(4, "商户反结账退款"),
    CHANGE(10, "找零"),
    MINI_PAY(11, "消费者小程序支付"),
    MINI_PAY_REFUND(12, "消费者小程序退款"),
    CATERING(31, "原扫码点餐订单，对应订单表SourceType=0"),
    CATERING_REFUND(32, "原扫码点餐退款订单，对应订单表SourceType=0"),
    QR_CODE(21, "云喇叭和收款码牌的二维码收款，对应SourceType=1"),
    QR_CODE_REFUND(22, "云喇叭和收款码牌的二维码订单退款，对应SourceType=1"),
    APP(25, "手机APP扫付款码收款，对应SourceType=5"),
    APP_REFUND(26, "手机APP扫付款码订单退款，对应SourceType=5"),
    POS(29, "POS机扫付款码收款，对应SourceType=9"),
    POS_REFUND(30, "POS机扫付款码订单退款，对应SourceType=9"),
    RECHARGE_CARD_DEPOSIT(41, "储值卡充值");


    /**
     * Filled once in the static block, which runs after all constants exist; codes are distinct,
     * so no entry overwrites another.
     */
    private static final Map<Integer, PaymentOrderTypeEnum> cache;

    static {
        cache = new HashMap<>();
        for (PaymentOrderTypeEnum pote : PaymentOrderTypeEnum.values()) {
            cache.put(pote.value, pote);
        }
    }

    /**
     * orderType
     */
    final int value;
    /**
     * 业务含义说明
     */
    final String description;

    PaymentOrderTypeEnum(int value, String description) {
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
     * Returns false for null instead of unboxing it.
     */
    public boolean match(Integer value) {
        return value != null && value == this.value;
    }

    /**
     * Null and unknown codes both return null, because HashMap.get finds no entry.
     */
    public static PaymentOrderTypeEnum of(Integer value) {
        if (value == null) {
            return null;
        }
        return cache.get(value);
    }

    /**
     * Unknown codes fall back to CHANGE rather than null, so callers cannot tell an unknown code
     * apart from a real 10.
     */
    public static PaymentOrderTypeEnum matchByValue(int value) {
        for (PaymentOrderTypeEnum pote : PaymentOrderTypeEnum.values()) {
            if (pote.value == value) {
                return pote;
            }
        }
        return CHANGE;
    }

    /**
     * Fixed list; it leaves out CATERING (31), which getPayTypeList includes.
     */
    public static List<Integer> payValueList() {
        return Arrays.asList(CASHIER_PAY.getValue(), CASHIER_REVERSE_PAY.getValue(), MINI_PAY.getValue(),
                QR_CODE.getValue(), APP.getValue(), POS.getValue(), RECHARGE_CARD_DEPOSIT.getValue());
    }

    public static List<Integer> refundValueList() {
        return Arrays.asList(CASHIER_REFUND.getValue(), CASHIER_REVERSE_REFUND.getValue(), QR_CODE_REFUND.getValue(),
                APP_REFUND.getValue(), POS_REFUND.getValue(), MINI_PAY_REFUND.getValue());
    }


    /**
     * orderType 1 means payment and any other value means refund. For example, source 5 with
     * orderType 1 gives 25, and with 2 gives 26. Unknown sources resolve to CATERING, so source 99
     * gives 31 or 32. RECHARGE_DEPOSIT and the cashier sources reach the default branch and give
     * 31 whatever orderType is.
     */
    public static int transformPaymentOrderType(int relateOrderSourceType, int orderType) {
        SourceType type = SourceType.match(relateOrderSourceType);
        switch (type) {
            case CATERING:
                return Objects.equals(orderType, 1) ? CATERING.value : CATERING_REFUND.value;
            case QR_CODE:
                return Objects.equals(orderType, 1) ? QR_CODE.value : QR_CODE_REFUND.value;
            case MOBILE:
                return Objects.equals(orderType, 1) ? APP.value : APP_REFUND.value;
            case POS:
                return Objects.equals(orderType, 1) ? POS.value : POS_REFUND.value;
            default:
                return CATERING.value;
        }
    }


    /**
     * 收款：v % 2 == 1 为收款, v % 2 == 0 为退款
     *
     * @return List<Integer>
     */
    public static List<Integer> getPayTypeList() {
        // Odd codes are collected in declaration order, for example 1, 3, 11, 31, 21, 25, 29, 41.
        List<Integer> list = new ArrayList<>();
        PaymentOrderTypeEnum[] potes = PaymentOrderTypeEnum.values();
        for (PaymentOrderTypeEnum pote : potes) {
            int value = pote.value;
            if (value % 2 == 1) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * 退款：v % 2 == 1 为收款, v % 2 == 0 为退款
     *
     * @return List<Integer>
     */
    public static List<Integer> getRefundTypeList() {
        // CHANGE (10) is even, so it lands in this list alongside the refund codes.
        List<Integer> list = new ArrayList<>();
        PaymentOrderTypeEnum[] potes = PaymentOrderTypeEnum.values();
        for (PaymentOrderTypeEnum pote : potes) {
            int value = pote.value;
            if (value % 2 == 0) {
                list.add(value);
            }
        }
        return list;
    }

}

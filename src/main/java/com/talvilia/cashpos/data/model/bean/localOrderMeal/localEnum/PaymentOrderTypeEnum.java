/*
 * Payment-order kinds with a code each: pay and refund for the cashier, reverse settlement, the
 * mini-program, legacy scan-to-order, QR code, app and POS, plus change and card recharge. Pay
 * codes are odd and refund codes are even; CHANGE (10) is also even. getPayTypeList and
 * getRefundTypeList rely on that parity, and so do the suffix rules in PaymentTypeEnum. of and
 * matchByValue resolve a code. transformPaymentOrderType maps a related order's source type and
 * order type onto one of these codes.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

import com.talvilia.cashpos.exception.LocalDishException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum PaymentOrderTypeEnum {
    /**
     * 商户收银机收款 1
     */
    CASHIER_PAY(1, "商户收银机收款"),
    /**
     * 商户收银机退款 2
     */
    CASHIER_REFUND(2, "商户收银机退款"),
    /**
     * 商户反结账支付 3
     */
    CASHIER_REVERSE_PAY(3, "商户反结账支付"),
    /**
     * 商户反结账退款 4
     */
    CASHIER_REVERSE_REFUND(4, "商户反结账退款"),
    /**
     * 找零 10
     */
    CHANGE(10, "找零"),
    /**
     * 消费者小程序支付 11
     */
    MINI_PAY(11, "消费者小程序支付"),
    /**
     * 消费者小程序退款 12
     */
    MINI_PAY_REFUND(12, "消费者小程序退款"),
    /**
     * 原扫码点餐订单，对应订单表SourceType=0 31
     */
    CATERING(31, "原扫码点餐订单，对应订单表SourceType=0"),
    /**
     * 原扫码点餐退款订单，对应订单表SourceType=0 32
     */
    CATERING_REFUND(32, "原扫码点餐退款订单，对应订单表SourceType=0"),
    /**
     * 云喇叭和收款码牌的二维码收款，对应SourceType=1 21
     */
    QR_CODE(21, "云喇叭和收款码牌的二维码收款，对应SourceType=1"),
    /**
     * 云喇叭和收款码牌的二维码订单退款，对应SourceType=1 22
     */
    QR_CODE_REFUND(22, "云喇叭和收款码牌的二维码订单退款，对应SourceType=1"),
    /**
     * 手机APP扫付款码收款，对应SourceType=5 25
     */
    APP(25, "手机APP扫付款码收款，对应SourceType=5"),
    /**
     * 手机APP扫付款码订单退款，对应SourceType=5 26
     */
    APP_REFUND(26, "手机APP扫付款码订单退款，对应SourceType=5"),
    /**
     * POS机扫付款码收款，对应SourceType=9 29
     */
    POS(29, "POS机扫付款码收款，对应SourceType=9"),
    /**
     * POS机扫付款码订单退款，对应SourceType=9 30
     */
    POS_REFUND(30, "POS机扫付款码订单退款，对应SourceType=9"),
    /**
     * 储值卡充值 41
     */
    RECHARGE_CARD_DEPOSIT(41,"储值卡充值"),
    ;

    /**
     * Keyed by code and filled once by the static block during class initialisation. Codes are
     * distinct, so no entry overwrites another.
     */
    private final static Map<Integer, PaymentOrderTypeEnum> cache = new HashMap<>();

    static {
        for (PaymentOrderTypeEnum pote : PaymentOrderTypeEnum.values()) {
            cache.put(pote.value, pote);
        }

    }

    final int value;

    final String description;

    PaymentOrderTypeEnum(final int value, final String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Checks for null before unboxing, so a null argument returns false instead of throwing.
     */
    public boolean match(Integer value) {
        return value != null && value == this.value;
    }

    /**
     * Map lookup that returns null for a null or unknown code; matchByValue throws in the same
     * cases.
     */
    public static PaymentOrderTypeEnum of(Integer value) {
        return value == null ? null : cache.get(value);
    }

    /**
     * Unlike of, an unknown code throws LocalDishException with a generic busy message.
     */
    public static PaymentOrderTypeEnum matchByValue(int value) {
        for (PaymentOrderTypeEnum pote : values()) {
            if (pote.value == value) {
                return pote;
            }
        }
        throw new LocalDishException("网络繁忙，请稍后重试");
    }

    /**
     * Hand-picked list, so it differs from getPayTypeList: it leaves out CATERING (31), which is
     * odd and so appears there.
     */
    public static List<Integer> payValueList() {
        return Arrays.asList(CASHIER_PAY.getValue(), CASHIER_REVERSE_PAY.getValue(),
                MINI_PAY.getValue(),
                QR_CODE.getValue(), APP.getValue(), POS.getValue(),
                RECHARGE_CARD_DEPOSIT.getValue());
    }

    /**
     * Hand-picked list that leaves out CHANGE (10) and CATERING_REFUND (32); getRefundTypeList
     * includes both because they are even.
     */
    public static List<Integer> refundValueList() {
        return Arrays.asList(CASHIER_REFUND.getValue(), CASHIER_REVERSE_REFUND.getValue(),
                QR_CODE_REFUND.getValue(), APP_REFUND.getValue(), POS_REFUND.getValue(),MINI_PAY_REFUND.getValue());
    }

    /**
     * 从 PaymentOrderTypeEnum 的 QR_CODE, APP, POS, CATERING中确定对应的值。
     */
    public static int transformPaymentOrderType(int relateOrderSourceType, int orderType) {
        SourceType type = SourceType.match(relateOrderSourceType);
        // An orderType of 1 picks the pay code and any other value picks the refund code. For
        // example, MOBILE with orderType 2 gives 26.
        switch (type) {
            case CATERING:
                return Objects.equals(orderType, 1) ? CATERING.value : CATERING_REFUND.value;
            case QR_CODE:
                return Objects.equals(orderType, 1) ? QR_CODE.value : QR_CODE_REFUND.value;
            case MOBILE:
                return Objects.equals(orderType, 1) ? APP.value : APP_REFUND.value;
            case POS:
                return Objects.equals(orderType, 1) ? POS.value : POS_REFUND.value;
        }
        // Reached when the matched source type is none of the four cases handled above.
        throw new LocalDishException("网络繁忙，请稍后重试");

    }

    public static List<Integer> getPayTypeList() {
        List<Integer> list = new ArrayList<>();
        PaymentOrderTypeEnum[] potes = values();
        for (PaymentOrderTypeEnum pote : potes) {
            int value = pote.value;
            // The parity test works because every code is positive. The result includes CATERING
            // (31), but not CHANGE (10).
            if (value % 2 == 1) {
                list.add(value);
            }
        }
        return list;
    }

    public static List<Integer> getRefundTypeList() {
        List<Integer> list = new ArrayList<>();
        PaymentOrderTypeEnum[] potes = values();
        for (PaymentOrderTypeEnum pote : potes) {
            int value = pote.value;
            // Every even code counts as a refund here, so CHANGE (10) and CATERING_REFUND (32) are
            // included.
            if (value % 2 == 0) {
                list.add(value);
            }
        }
        return list;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}

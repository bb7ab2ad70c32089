/*
 * Payment channels: wallets, stored-value card, online-pending, cash, and the bookkeeping and
 * coupon types. getDesc and getDesc2 build a label from the channel description plus a suffix. The
 * suffix is chosen by the parity of a PaymentOrderTypeEnum code (odd means pay, even means
 * refund), and cash change has its own suffix. of and matchByValue resolve a code to a constant.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

import com.talvilia.cashpos.data.model.bean.ticket.OrderRefundablePayment;
import com.talvilia.cashpos.exception.LocalDishException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PaymentTypeEnum {
    WECHAT(1, "微信"),
    ALIPAY(2, "支付宝"),
    UNION(3, "云闪付"),
    RECHARGE(4, "储值卡"),

    ONLINE(9, "在线支付，尚未确定渠道，会根据支付结果来自动更新支付方式"),

    //现金
    OFFLINE_CASH(11, "现金-人民币"),

    /**
     * 记账支付方式
     */
    BOOK_MEI_TUAN(21, "记账支付-美团团购券"),
    BOOK_DIAN_PING(22, "记账支付-大众点评团购券"),
    BOOK_WECHAT(23, "记账支付-微信主扫"),
    BOOK_ALIPAY(24, "记账支付-支付宝主扫"),
    BOOK_UNION(25, "记账支付-云闪付主扫"),
    MEI_TUAN_COUPON(26, "美团券"),
    DOU_YIN_COUPON(27, "抖音券"),
    CUSTOM_CHARGE_ACCOUNT(30, "记账支付");

    /**
     * Keyed by channel code and filled by the static block when the class is initialised.
     */
    private final static Map<Integer, PaymentTypeEnum> cache = new HashMap<>();

    static {
        for (PaymentTypeEnum pte : PaymentTypeEnum.values()) {
            cache.put(pte.value, pte);
        }
    }

    final int value;

    final String description;

    PaymentTypeEnum(final int value, final String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Example: getDesc(21, 1) returns the bare description, and getDesc(21, 2) appends "-撤销".
     * getDesc(11, 10) appends "-找零", and getDesc(1, 2) appends "退款". An unknown code returns null.
     */
    public static String getDesc(int code, int paymentOrderType) {
        PaymentTypeEnum[] ptes = PaymentTypeEnum.values();
        for (PaymentTypeEnum pte : ptes) {
            if (pte.value == code) {
                String str;
                if (pte == BOOK_MEI_TUAN
                        || pte == BOOK_DIAN_PING
                        || pte == BOOK_WECHAT
                        || pte == BOOK_ALIPAY
                        || pte == BOOK_UNION
                        || pte == DOU_YIN_COUPON
                        || pte == MEI_TUAN_COUPON
                        || pte == CUSTOM_CHARGE_ACCOUNT) {
                    str = paymentOrderType % 2 == 1 ? "" : "-撤销";
                } else if (pte == OFFLINE_CASH) {
                    // CHANGE is even, so it must be tested before the parity check; otherwise a
                    // change would be labelled a refund.
                    if (paymentOrderType == PaymentOrderTypeEnum.CHANGE.getValue()) {
                        str = "-找零";
                    } else {
                        str = paymentOrderType % 2 == 1 ? "支付" : "退款";
                    }
                } else {
                    str = paymentOrderType % 2 == 1 ? "支付" : "退款";
                }
                return pte.description + str;
            }
        }
        return null;
    }

    /**
     * 返回支付方式
     */
    public static String getDesc2(OrderRefundablePayment refundablePayment) {
        // Differs from getDesc in two ways. MEI_TUAN_COUPON and DOU_YIN_COUPON fall into the
        // generic pay/refund branch. CUSTOM_CHARGE_ACCOUNT appends the charge account name.
        int paymentType = refundablePayment.getPaymentType();
        int orderType = refundablePayment.getOrderType();
        PaymentTypeEnum[] ptes = PaymentTypeEnum.values();
        for (PaymentTypeEnum pte : ptes) {
            if (pte.value == paymentType) {
                String str;
                if (pte == BOOK_MEI_TUAN
                        || pte == BOOK_DIAN_PING
                        || pte == BOOK_WECHAT
                        || pte == BOOK_ALIPAY
                        || pte == BOOK_UNION) {
                    str = orderType % 2 == 1 ? "" : "-撤销";
                } else if (pte == CUSTOM_CHARGE_ACCOUNT) {
                    // With account name X, an odd orderType gives description + "-X", and an even
                    // one gives description + "-X-撤销". A null name is concatenated as "null".
                    str = orderType % 2 == 1 ?
                            "-" + refundablePayment.getChargeAccountName() :
                            "-" + refundablePayment.getChargeAccountName() + "-撤销";
                } else if (pte == OFFLINE_CASH) {
                    if (orderType == PaymentOrderTypeEnum.CHANGE.getValue()) {
                        str = "-找零";
                    } else {
                        str = orderType % 2 == 1 ? "支付" : "退款";
                    }
                } else {
                    str = orderType % 2 == 1 ? "支付" : "退款";
                }
                return pte.description + str;
            }
        }
        return null;
    }

    public static PaymentTypeEnum of(Integer value) {
        return value == null ? null : cache.get(value);
    }

    /**
     * 在线支付类型
     */
    public static List<Integer> onlineTypeCodeList() {
        // Includes ONLINE (9) as well as codes 1 to 3; RECHARGE (4) is not counted as an online
        // type.
        return Arrays.asList(ONLINE.getValue(),
                WECHAT.getValue(), ALIPAY.getValue(),
                UNION.getValue());
    }

    /**
     * 记账支付类型
     */
    public static List<Integer> bookKeepingTypeCodeList() {
        // Covers codes 21 to 25 and 30; the coupon codes 26 and 27 are left out.
        return Arrays.asList(BOOK_MEI_TUAN.getValue(),
                BOOK_DIAN_PING.getValue(), BOOK_WECHAT.getValue(),
                BOOK_ALIPAY.getValue(),
                BOOK_UNION.getValue(),
                CUSTOM_CHARGE_ACCOUNT.getValue());
    }

    /**
     * An unknown code throws LocalDishException, whereas of returns null.
     */
    public static PaymentTypeEnum matchByValue(int value) {
        for (PaymentTypeEnum pte : values()) {
            if (pte.value == value) {
                return pte;
            }
        }
        throw new LocalDishException("网络繁忙，请稍后重试");
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}

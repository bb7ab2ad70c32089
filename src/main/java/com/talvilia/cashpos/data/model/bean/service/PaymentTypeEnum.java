/*
 * Lists payment methods by integer code with a static map lookup, a lookup that falls back to
 * WECHAT, and two fixed code groups. getDesc builds a display label from a method code and a
 * payment order type, using odd for payment and even for refund as PaymentOrderTypeEnum does.
 */
package com.talvilia.cashpos.data.model.bean.service;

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
    OFFLINE_CASH(11, "现金-人民币"),
    BOOK_MEI_TUAN(21,"记账支付-美团团购券"),
    BOOK_DIAN_PING(22,"记账支付-大众点评团购券"),
    BOOK_WECHAT(23,"记账支付-微信主扫"),
    BOOK_ALIPAY(24,"记账支付-支付宝主扫"),
    BOOK_UNION(25,"记账支付-云闪付主扫"),
    MEI_TUAN_COUPON(26,"美团券"),
    DOU_YIN_COUPON(27,"抖音券"),
    CUSTOM_CHARGE_ACCOUNT(30,"记账支付"),
    ON_CREDIT(31,"挂账支付"),
    DEPOSIT(32,"订金支付");


    private static final Map<Integer,PaymentTypeEnum> cache;

    static{
        cache = new HashMap<>();
        for (PaymentTypeEnum pte : PaymentTypeEnum.values()) {
            cache.put(pte.value,pte);
        }
    }

    /**
     * 支付方式值
     */
    final int value;
    /**
     * 业务含义说明
     */
    final String description;


    PaymentTypeEnum(int value, String description) {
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
     * Unknown codes return null. Book-keeping and coupon types add nothing for odd order types and
     * "-撤销" for even ones. Cash with order type 10 adds "-找零". All other cases add "支付" for odd
     * and "退款" for even. For example, (1, 2) gives "微信退款". A negative odd order type yields -1 for
     * % 2, so it takes the even branch.
     */
    public static String getDesc(int code,int paymentOrderType) {
        for (PaymentTypeEnum pte : PaymentTypeEnum.values()) {
            if(pte.value ==code){
                String doit="";
                // Covers both coupon types as well, though bookKeepingTypeCodeList leaves them
                // out.
                if(pte==BOOK_MEI_TUAN||pte==BOOK_DIAN_PING||pte==BOOK_WECHAT||pte==BOOK_ALIPAY||pte==BOOK_UNION||pte==DOU_YIN_COUPON||pte==MEI_TUAN_COUPON||pte==CUSTOM_CHARGE_ACCOUNT){
                    doit= paymentOrderType%2==1?"":"-撤销";
                }else{
                    // The check for CHANGE comes before the parity test because 10 is even and
                    // would otherwise read as a refund.
                    if(pte==OFFLINE_CASH) {
                        if (paymentOrderType == PaymentOrderTypeEnum.CHANGE.getValue()) {
                            doit = "-找零";
                        }else{
                            doit=paymentOrderType%2==1?"支付":"退款";
                        }
                    }else{
                        doit=paymentOrderType%2==1?"支付":"退款";
                    }
                }
                return pte.description+doit;
            }
        }
        return null;
    }


    /**
     * Null and unknown codes both return null.
     */
    public static PaymentTypeEnum of(Integer value) {
        if (value == null) {
            return null;
        }
        return cache.get(value);
    }

    public static List<Integer> onlineTypeCodeList(){
        return Arrays.asList(ONLINE.getValue(),WECHAT.getValue(),ALIPAY.getValue(),UNION.getValue());
    }

    public static List<Integer> bookKeepingTypeCodeList(){
        return Arrays.asList(BOOK_MEI_TUAN.getValue(),BOOK_DIAN_PING.getValue(),BOOK_WECHAT.getValue(),BOOK_ALIPAY.getValue(),BOOK_UNION.getValue(),CUSTOM_CHARGE_ACCOUNT.getValue());
    }

    /**
     * Unknown codes return WECHAT rather than null.
     */
    public static PaymentTypeEnum matchByValue(int value) {
        for (PaymentTypeEnum pte : PaymentTypeEnum.values()) {
            if (pte.value == value) {
                return pte;
            }
        }
        return WECHAT;
    }
}

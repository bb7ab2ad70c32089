/*
 * Enumerates the channels an order or payment can come from, each with an integer code and a
 * description. The two lookups differ on unknown codes: getDesc returns null, while match throws a
 * LocalDishException with a generic busy-network message.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

import com.talvilia.cashpos.exception.LocalDishException;

//订单来源（0:扫码点餐订单，1:云喇叭和收款码牌的二维码收款（扫码收款消费者主扫）5:手机扫码收款（商户主扫） 9:POS机如扫码王（扫码王扫商户二维码） 11:储值卡充值, 13码上餐厅-扫码点餐 15 码上餐厅-收银机-快速点餐 17码上餐厅-收银机-桌台点餐 20 日本收银机扫码点餐-快餐 21 日本收银机扫码点餐-正餐）
public enum SourceType {

    CATERING(0, "扫码点餐订单"),
    QR_CODE(1, "云喇叭和收款码牌的二维码收款，消费者主扫"),
    MOBILE(5, "手机扫码收款，商户主扫"),
    POS(9, "POS机如扫码王，扫码王扫商户二维码"),
    RECHARGE_DEPOSIT(11, "储值卡充值"),
    CASHIER_CATERING(13, "码上餐厅-扫码点餐"),
    CASHIER_FAST(15, "码上餐厅-收银机-快速点餐"),
    CASHIER_TABLE(17, "码上餐厅-收银机-桌台点餐"),
    DCJ_FAST(20, "日本收银机扫码点餐-快餐"),
    DCJ_REGULAR(21, "日本收银机扫码点餐-正餐"),
    ;

    final int value;
    final String description;

    SourceType(int value, String description) {
        this.value = value;
        this.description = description;
    }


    public static String getDesc(int type) {
        for (SourceType sourceType : SourceType.values()) {
            if (sourceType.value == type) {
                return sourceType.description;
            }
        }
        return null;
    }

    /**
     * Tests a stored raw integer against this constant without converting it, e.g.
     * CASHIER_TABLE.matches(17) is true.
     */
    public boolean matches(int sourceType) {
        return this.value == sourceType;
    }

    /**
     * Throws rather than returning null; match(2) fails because the codes jump from 1 to 5.
     */
    public static SourceType match(int value) {
        for (SourceType type : SourceType.values()) {
            if (type.value == value) {
                return type;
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

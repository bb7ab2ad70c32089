/*
 * Lists order source types by integer code, with a description lookup and a code lookup that falls
 * back to CATERING. PaymentOrderTypeEnum.transformPaymentOrderType relies on match never returning
 * null.
 */
package com.talvilia.cashpos.data.model.bean.service;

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
    DCJ_REGULAR(21, "日本收银机扫码点餐-正餐");
    /**
     * 来源类型值
     */
    final int value;
    /**
     * 业务含义说明
     */
    final String description;

    SourceType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for a code with no constant, such as 2.
     */
    public static String getDesc(int type) {
        for (SourceType type1 : SourceType.values()) {
            if (type1.value == type) {
                return type1.description;
            }
        }
        return null;
    }

    /**
     * Compares this constant's code with the given code.
     */
    public boolean matches(int sourceType) {
        return value == sourceType;
    }

    /**
     * Unknown codes return CATERING, so a result of CATERING does not prove the input was 0. For
     * example, 3 and 0 both give CATERING.
     */
    public static SourceType match(int value) {
        for (SourceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }

        return CATERING;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}

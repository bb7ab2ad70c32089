/*
 * Lists where a local settlement calculation comes from: the cashier or the mini-program, either
 * at the cart stage or at order-and-pay, each with an int code and a label.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 本地结算数据来源
 */
public enum CalcSourceTypeEnum {

    CASHIER_SHOPPING_CAR(0, "收银机购物车"),
    CASHIER_PAY(1, "收银机下单、支付"),
    MINI_SHOPPING_CAR(2, "码上餐厅小程序购物车"),
    MINI_PAY(3, "码上餐厅小程序下单、支付"),
    ;

    final int code;
    final String desc;

    CalcSourceTypeEnum(final int code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans every constant in turn; an unknown code, for example 7, gives null rather than an
     * exception.
     */
    public static String getDesc(int code) {
        for (CalcSourceTypeEnum cste : values()) {
            if (cste.code == code) {
                return cste.desc;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}

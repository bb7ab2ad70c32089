/*
 * Source channels 1 to 5 for sale activities, each with a code and a label; there is no reverse
 * lookup from a code to a constant.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

//来源渠道（1：收银机，2：扫码点餐(原扫码点餐)，3：预点餐，4：自营外卖，5：自提）
public enum SaleActivityChannelEnum {
    CASHIER(1, "收银机"),
    CATERING(2, "扫码点餐"),
    PRE_CATERING(3, "预点餐"),
    WAIMAI_SELF_RUN(4, "自营外卖"),
    TAKE_OUT(5, "自提");

    private int code;
    private String desc;

    SaleActivityChannelEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Names the kinds of price reduction on an order, each with a fixed integer code and a
 * description; codes skip 6, going from ACTIVITY(5) to FREE_ORDER(7).
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

public enum SaleTypeEnum {

    //优惠类型 1:会员价，2:手动打折，3:手动减免，4:赠菜 5：活动 7：免单
    VIP(1, "会员价"),
    DISCOUNT(2, "手动打折"),
    REDUCE(3, "手动减免"),
    GIVE_DISH(4, "赠菜"),
    ACTIVITY(5, "活动"),
    FREE_ORDER(7, "免单");

    private final int code;
    private final String desc;

    SaleTypeEnum(int code, String desc) {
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

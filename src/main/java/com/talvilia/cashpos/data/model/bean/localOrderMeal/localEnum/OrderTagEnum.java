/*
 * Order tags, each with an Integer tag and a label. getByEatType derives a tag from an EatTypeEnum
 * code.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

import com.talvilia.cashpos.db.service.EatTypeEnum;

public enum OrderTagEnum {
    SHOP(1,"店内单"),
    WAIMAI_SELF_RUN(2,"自营外卖"),
    TAKE_OUT(3,"自提"),
    CANCEl_PAY(4,"反结账"),
    MEMBERSHIP(5,"会员支付")
    ;
    private Integer tag;
    private String desc;

    OrderTagEnum(Integer tag, String desc) {
        this.tag = tag;
        this.desc = desc;
    }

    public Integer getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Eat-in and packed orders both map to SHOP. CANCEl_PAY and MEMBERSHIP are never returned
     * here, and any other eat type gives null.
     */
    public static OrderTagEnum getByEatType(int eatType) {
        if (EatTypeEnum.EAT_IN_SHOP.getCode() == eatType || EatTypeEnum.PACK.getCode() == eatType) {
            return SHOP;
        } else if (EatTypeEnum.WAIMAI_SELF_RUN.getCode() == eatType) {
            return WAIMAI_SELF_RUN;
        } else if (EatTypeEnum.TAKE_OUT.getCode() == eatType) {
            return TAKE_OUT;
        }

        return null;
    }
}

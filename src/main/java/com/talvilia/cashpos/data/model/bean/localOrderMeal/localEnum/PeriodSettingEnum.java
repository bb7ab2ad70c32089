/*
 * States 0, 1 and 2 of the time-limited discount setting. code is a public field and is read
 * directly, since there is no getter.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

public enum PeriodSettingEnum {
    //是否设置限时优惠（0:未设置，1:已设置，2:限时销售）
    NOT_SET(0, "未设置"),
    SET(1, "已设置"),
    SET_AND_UNUSABLE(2, "限时销售");
    public int code;
    private String desc;

    PeriodSettingEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}

/*
 * Closed (0) and open (1) states of the limited-time-sale time switch. code is a public field with
 * no getter.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 限时销售-时间设置的开关
 */
public enum PeriodSettingTimeSwitchEnum {
    //开关状态（0:关闭，1:开启）
    CLOSE(0, "关闭"),
    OPEN(1, "开启");
    public int code;
    private String desc;

    PeriodSettingTimeSwitchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}

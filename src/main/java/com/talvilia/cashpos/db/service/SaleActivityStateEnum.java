/*
 * Each state pairs a numeric code with a Chinese label. getType returns 1 to 3, while ordinal()
 * gives 0 to 2 for the same constants, so the two must not be swapped when storing or comparing.
 */
package com.talvilia.cashpos.db.service;

/**
 * 营销活动状态
 */
public enum SaleActivityStateEnum {
    NO_START(1, "未开始"),
    IN_PROGRESS(2, "进行中"),
    FINISHED(3, "已结束"),
    ;

    private final int type;
    private final String desc;

    SaleActivityStateEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}

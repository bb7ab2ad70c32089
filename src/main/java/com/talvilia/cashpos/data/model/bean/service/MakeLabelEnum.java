/*
 * Each state pairs an Integer code, 0 for WAIT and 1 for FINISH, with a fixed Chinese description
 * returned by getDesc.
 */
package com.talvilia.cashpos.data.model.bean.service;

/**
 * 标签制作状态 of an order dish's label.
 */
public enum MakeLabelEnum {
    WAIT(0, "待制作"),
    FINISH(1, "已制作");

    private final Integer code;
    private final String desc;

    MakeLabelEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

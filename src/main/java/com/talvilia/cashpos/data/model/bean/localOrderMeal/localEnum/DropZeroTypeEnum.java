/*
 * Lists the rounding-off modes: code 0 keeps the exact amount, and codes 1 to 3 drop the fen, jiao
 * or yuan part of it.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

/**
 * 抹零类型
 */
public enum DropZeroTypeEnum {
    NOT_AUTO_ZERO(0, "实款实收"),
    AUTO_DROP_FEN(1, "直接抹掉-分"),
    AUTO_DROP_JIAO(2, "直接抹掉-角"),
    AUTO_DROP_YUAN(3, "直接抹掉-元"),
    ;

    final int code;
    final String desc;

    DropZeroTypeEnum(final int code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for an unknown code, so callers must check the result before they call anything
     * on it.
     */
    public static DropZeroTypeEnum getByCode(int code) {
        for (DropZeroTypeEnum dzte : values()) {
            if (dzte.getCode() == code) {
                return dzte;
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

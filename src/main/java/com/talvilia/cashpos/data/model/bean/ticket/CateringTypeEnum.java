/*
 * Maps the integer catering-mode codes 0, 1 and 2 to constants with descriptions, and looks them
 * up by code.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

public enum CateringTypeEnum {

    FAST(0, "快餐模式"),
    REGULAR(1, "正餐模式"),
    MIX_MODEL(2, "混合模式");

    final int code;
    final String desc;

    CateringTypeEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() in order; an unknown code returns null, as getEatTypeEnum also does.
     */
    public static String getDesc(int code){
        for(CateringTypeEnum et : CateringTypeEnum.values()){
            if(et.code == code){
                return et.desc;
            }
        }

        return null;
    }

    /**
     * MIX_MODEL counts as fast here and as regular in isRegular, so code 2 passes both checks
     * while 0 or 1 passes only one.
     */
    public static Boolean isFast(int code) {
        return code == FAST.getCode() || code == MIX_MODEL.getCode();
    }

    public static Boolean isRegular(int code) {
        return code == REGULAR.getCode() || code == MIX_MODEL.getCode();
    }

    public static CateringTypeEnum getEatTypeEnum(int type){
        for(CateringTypeEnum et : CateringTypeEnum.values()){
            if(et.code == type){
                return et;
            }

        }

        return null;
    }
}

/*
 * Maps the integer eating-method codes 0 through 5 to constants with descriptions, and looks them
 * up by code, returning null when no code matches.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

public enum EatTypeEnum {

    EAT_IN_SHOP(0, "堂食"),
    TAKE_OUT(1, "自提"),
    WAIMAI_SELF_RUN(2, "自营外卖"),//外卖
    PACK(3, "打包"),
    WAIMAI_MEITUAN_RUN(4, "美团外卖"), //第三方外卖
    WAIMAI_ELEME_RUN(5, "饿了么"); //第三方外卖

    final int code;
    final String desc;


    EatTypeEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the description of the matching code, or null when none of the six codes match.
     */
    public static String getDesc(int code){
        for(EatTypeEnum et : EatTypeEnum.values()){
            if(et.code == code){
                return et.desc;
            }
        }

        return null;
    }


    public static EatTypeEnum getEatTypeEnum(int code){
        for(EatTypeEnum et : EatTypeEnum.values()){
            if(et.code == code){
                return et;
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

    /**
     * Only code 0 returns true; pickup, packing and all delivery codes return false.
     */
    public static boolean isEatInShop(int eatType) {
        return eatType == EAT_IN_SHOP.getCode();
    }
}

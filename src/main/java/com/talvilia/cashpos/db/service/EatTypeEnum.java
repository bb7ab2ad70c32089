/*
 * Enumerates order eating modes, each pairing a numeric code with a display label. The static
 * lookups scan every constant in turn and return null when no constant carries the given code.
 * isEatInShop compares a raw code against the dine-in constant.
 */
package com.talvilia.cashpos.db.service;

public enum EatTypeEnum {


    EAT_IN_SHOP(0, "堂食"),

    TAKE_OUT(1, "自提"),

    WAIMAI_SELF_RUN(2, "自营外卖"),

    PACK(3, "打包"),

    WAIMAI_MEITUAN_RUN(4, "美团外卖"),

    WAIMAI_ELEME_RUN(5, "饿了么");



    final int code;

    final String desc;

    EatTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for a code no constant has, for example 6 or -1.
     */
    public static String getDesc(int code) {
        EatTypeEnum[] etes = values();
        for (EatTypeEnum ete : etes) {
            if (ete.code == code) {
                return ete.desc;
            }
        }
        return null;
    }

    public static EatTypeEnum getEatTypeEnum(int code) {
        EatTypeEnum[] etes = values();
        for (EatTypeEnum ete : etes) {
            if (ete.code == code) {
                return ete;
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

    public static boolean isEatInShop(int eatType)
    {
        return  EatTypeEnum.EAT_IN_SHOP.getCode() == eatType;
    }




}

/*
 * Lists the two packing modes, part or whole order, with a lookup from an integer code.
 */
package com.talvilia.cashpos.data.model.bean.service;

import lombok.Getter;

@Getter
public enum PackTypeEnum {
    PART_PACK(0,"部分打包"),
    ALL_PACK(1,"整单打包");

    //打包类型
    private int code;
    //打包类型说明
    private String desc;

    PackTypeEnum(int code,String desc){
        this.code=code;
        this.desc=desc;
    }

    /**
     * Returns null when no code matches; a null argument throws NullPointerException when it is
     * unboxed for the comparison.
     */
    public static PackTypeEnum getByType(Integer code){
        for(PackTypeEnum pte:PackTypeEnum.values()){
            if(pte.getCode()==code){
                return pte;
            }
        }
        return null;
    }
}

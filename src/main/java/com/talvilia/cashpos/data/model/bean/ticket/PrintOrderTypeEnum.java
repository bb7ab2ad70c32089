/*
 * Maps catering order types to print order types, each with a numeric type and a label. getEatType
 * converts an EatTypeEnum code into one of these constants.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

//餐饮订单:1-美团外卖; 2-饿了么外卖; 3-自营外卖;4.自提；5.店内点单
public enum PrintOrderTypeEnum {
    WAIMAI_MEITUAN(1,"美团外卖"),
    WAIMAI_ELEME(2,"饿了么外卖"),
    WAIMAI_SLEF(3,"自营外卖"),
    PICKED_UP(4,"自提"),
    SHOP(5,"店内点单");

    private Integer type;

    private String desc;

    PrintOrderTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
    /**
     * Self-run delivery maps to WAIMAI_SLEF, TAKE_OUT to PICKED_UP, and EAT_IN_SHOP or PACK to
     * SHOP. Every other code returns null. No input yields WAIMAI_MEITUAN or WAIMAI_ELEME.
     */
    public static PrintOrderTypeEnum getEatType(Integer eatType){
        if(eatType==EatTypeEnum.WAIMAI_SELF_RUN.getCode()){
            return PrintOrderTypeEnum.WAIMAI_SLEF;
        }else if (eatType==EatTypeEnum.TAKE_OUT.getCode()){
            return PrintOrderTypeEnum.PICKED_UP;
        }else{
            if(eatType==EatTypeEnum.EAT_IN_SHOP.getCode() || eatType == EatTypeEnum.PACK.getCode()){
                return PrintOrderTypeEnum.SHOP;
            }
        }
        return null;
    }

    /**
     * Enum constants are single shared instances, so calling either setter changes the value seen
     * by every user of that constant.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

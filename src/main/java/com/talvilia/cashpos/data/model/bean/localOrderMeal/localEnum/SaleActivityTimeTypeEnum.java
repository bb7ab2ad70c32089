/*
 * Sale activity time types: 1 is valid forever and 2 is a custom range.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

//售卖活动时间类型（1,永久有效，2自定义）
public enum SaleActivityTimeTypeEnum {
    FOREVER_VALID(1, "永久有效"),
    CUSTOM(2, "自定义");

    private int type;
    private String desc;

    SaleActivityTimeTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * The setters mutate a shared enum constant, so any change is seen by every user of
     * FOREVER_VALID or CUSTOM in the JVM.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}

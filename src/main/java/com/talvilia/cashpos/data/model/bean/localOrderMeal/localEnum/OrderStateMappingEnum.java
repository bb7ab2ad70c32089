/*
 * Groups raw orderState values into four offline order statuses: unpaid, paid, refunded and
 * cancelled. getOrderStates turns a status type into its list of orderState values, for filtering.
 * getTypeByOrderState goes the other way, and getDescByType gives a display label for a type.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 线下订单状态和orderState的映射
 */
public enum OrderStateMappingEnum {
    /**
     * 未结账，orderState为1、4、12、28
     */
    WAIT_PAY(1, "未结账", Arrays.asList(1, 4, 12, 28)),
    /**
     * 已结账，orderState为5、22、31
     */
    CLOSED_PAY(2, "已结账", Arrays.asList(5, 22, 31)),
    /**
     * 已退款，orderState为35
     */
    REFUND(3, "已退款", Arrays.asList(35)),

    CANCEL(4, "已撤单", Arrays.asList(11, 24, 26, 30));

    private int type;
    private String desc;
    /**
     * Built with Arrays.asList, so each list has a fixed size and add or remove throws. The same
     * list object is handed to every caller.
     */
    private List<Integer> orderStates;

    OrderStateMappingEnum(int type, String desc, List<Integer> orderStates) {
        this.type = type;
        this.desc = desc;
        this.orderStates = orderStates;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Enum constants are singletons, so this changes the label for every user of the constant in
     * the JVM.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Integer> getOrderStates() {
        return orderStates;
    }

    /**
     * Matches on the status type, not on an orderState value: getOrderStates(2) returns [5, 22,
     * 31], and a null or unknown type gives null.
     */
    public static List<Integer> getOrderStates(Integer orderState) {
        if (orderState != null) {

            for (OrderStateMappingEnum osme : OrderStateMappingEnum.values()) {
                if (osme.getType() == orderState) {
                    return osme.getOrderStates();
                }
            }
        }
        return null;
    }

    /**
     * The first constant whose list contains the value wins, and the lists do not overlap: 22
     * gives type 2, while 2 appears in no list and gives null.
     */
    public static Integer getTypeByOrderState(int orderState) {

        for (OrderStateMappingEnum osme : OrderStateMappingEnum.values()) {
            if (osme.getOrderStates() != null && osme.getOrderStates().contains(orderState)) {
                return osme.getType();
            }
        }
        return null;
    }

    /**
     * The comparison unboxes type, so a null argument throws NullPointerException; an unknown type
     * returns "-".
     */
    public static String getDescByType(Integer type) {

        for (OrderStateMappingEnum osme : OrderStateMappingEnum.values()) {
            if (osme.getType() == type) {
                return osme.getDesc();
            }
        }
        return "-";
    }
}

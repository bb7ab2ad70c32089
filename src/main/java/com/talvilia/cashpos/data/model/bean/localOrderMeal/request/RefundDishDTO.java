/*
 * Request for returning dishes: it names the rows in ids, how many to return, and a per-table
 * split in tableDishCountList. Two Boolean switches go with it, refundDish and printFlag, and each
 * can be null as well as true or false, so readers must check for null before unboxing.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo;

import java.util.List;

/**
 * 退菜
 */
public class RefundDishDTO {

    private List<Long> ids;

    private Integer count;

    private List<DishAllocationInfo> tableDishCountList;

    private Boolean refundDish;

    private Boolean printFlag;

    /**
     * The list getters return the stored reference, not a copy.
     */
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<DishAllocationInfo> getTableDishCountList() {
        return tableDishCountList;
    }

    public void setTableDishCountList(List<DishAllocationInfo> tableDishCountList) {
        this.tableDishCountList = tableDishCountList;
    }

    public Boolean getRefundDish() {
        return refundDish;
    }

    public void setRefundDish(Boolean refundDish) {
        this.refundDish = refundDish;
    }

    public Boolean getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(Boolean printFlag) {
        this.printFlag = printFlag;
    }
}

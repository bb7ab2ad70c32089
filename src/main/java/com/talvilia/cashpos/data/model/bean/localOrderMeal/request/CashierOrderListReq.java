/*
 * Carries the filters and paging values for the local order list query; every field is boxed and
 * starts null, so an unset filter differs from zero, false or an empty string.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

/**
 * 本地订单列表的查询条件
 */
public class CashierOrderListReq {

    /**
     * Boxed Boolean, so null, true and false are three distinct states.
     */
    private Boolean noUploadFlag;

    private Integer orderState;

    private Integer eatType;

    /**
     * Goes with the startTime and endTime strings below, which are kept as text with no parsing.
     */
    private Integer timeType;

    private String startTime;

    private String endTime;

    private String key;

    /**
     * Paging pair with size; both stay null until set, and unboxing either while null throws.
     */
    private Integer pageNo;

    private Integer size;

    public Boolean getNoUploadFlag() {
        return noUploadFlag;
    }

    public void setNoUploadFlag(Boolean noUploadFlag) {
        this.noUploadFlag = noUploadFlag;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public Integer getEatType() {
        return eatType;
    }

    public void setEatType(Integer eatType) {
        this.eatType = eatType;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}

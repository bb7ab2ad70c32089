/*
 * Holds the amounts, discount sums, activity info, service fee and payment and refund records of
 * one order detail as a mutable bean with plain getters and setters. Callers fill it field by
 * field and read it back; nothing here computes or checks one amount against another.
 */
package com.talvilia.cashpos.data.model.bean.service;

import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo;

import java.util.List;

public class MiniOrderDetail {
    /**
     * Primitive, so it reads 0 when never set, unlike the Integer amount fields, which read null.
     */
    private int subtotalAmount;
    //订单金额
    private Integer salePriceSum;
    //退零标记
    private boolean dropZeroFlag;

    /**
     * Null until set, even when dropZeroFlag is true; the flag and this amount are set
     * independently.
     */
    private Integer dropZeroAmount;

    /**
     * Primitive like subtotalAmount, so unset reads as 0 rather than null.
     */
    private int originAmount;

    /**
     * This and the other nullable price sums let callers tell "not provided" (null) apart from
     * zero.
     */
    private Integer vipSalePriceSum;

    private Integer manualSalePriceSum;

    private Integer activitySalePriceSum;

    /**
     * Identifier and description of an activity, set separately with no link enforced between
     * them.
     */
    private Integer activityId;

    private String activityDesc;

    private Integer serviceFee;

    /**
     * Both lists are null until set, and the setters store the caller's list reference, so later
     * changes to that list show through the getters.
     */
    private List<PayInfo> paymentList;
    private List<RefundInfo> refundList;

    public int getSubtotalAmount() {
        return subtotalAmount;
    }

    public void setSubtotalAmount(int subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public Integer getSalePriceSum() {
        return salePriceSum;
    }

    public void setSalePriceSum(Integer salePriceSum) {
        this.salePriceSum = salePriceSum;
    }

    public boolean isDropZeroFlag() {
        return dropZeroFlag;
    }

    public void setDropZeroFlag(boolean dropZeroFlag) {
        this.dropZeroFlag = dropZeroFlag;
    }

    public Integer getDropZeroAmount() {
        return dropZeroAmount;
    }

    public void setDropZeroAmount(Integer dropZeroAmount) {
        this.dropZeroAmount = dropZeroAmount;
    }

    public int getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(int originAmount) {
        this.originAmount = originAmount;
    }

    public Integer getVipSalePriceSum() {
        return vipSalePriceSum;
    }

    public void setVipSalePriceSum(Integer vipSalePriceSum) {
        this.vipSalePriceSum = vipSalePriceSum;
    }

    public Integer getManualSalePriceSum() {
        return manualSalePriceSum;
    }

    public void setManualSalePriceSum(Integer manualSalePriceSum) {
        this.manualSalePriceSum = manualSalePriceSum;
    }

    public Integer getActivitySalePriceSum() {
        return activitySalePriceSum;
    }

    public void setActivitySalePriceSum(Integer activitySalePriceSum) {
        this.activitySalePriceSum = activitySalePriceSum;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public Integer getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Integer serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<PayInfo> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PayInfo> paymentList) {
        this.paymentList = paymentList;
    }

    public List<RefundInfo> getRefundList() {
        return refundList;
    }

    public void setRefundList(List<RefundInfo> refundList) {
        this.refundList = refundList;
    }
}

/*
 * Tracks one parent payment and the refunds made against it. addPay creates the record for a
 * payment id, then each addRefund call stores a detail keyed by refund id and keeps refundCount
 * and refundAmount as running totals. The setters replace the map or the totals directly without
 * recomputing the others.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import java.util.HashMap;
import java.util.Map;

/**
 * 外卖订单支付流水记录
 */

public class CateringPaymentReferenceInfo {
    //父支付记录ID
    Long payId;
    //退款金额
    Integer refundAmount;
    //退款次数
    Integer refundCount;
    //退款信息
    Map<Long, CateringPaymentReferenceInfoDetail> refunds;

    /**
     * Count and amount start out null, so the first refund sets them and later ones add to them;
     * e.g. refunds of 300 then 200 leave count 2 and amount 500. A repeated refundId replaces its
     * map entry while both totals still grow.
     */
    public void addRefund(long refundId, int amount) {
        CateringPaymentReferenceInfoDetail refundInfoDetail = new CateringPaymentReferenceInfoDetail();
        refundInfoDetail.setRefundId(refundId);
        refundInfoDetail.setAmount(amount);
        if (this.refunds == null)
            this.refunds = new HashMap<>();
        this.refunds.put(refundId, refundInfoDetail);
        if(this.refundCount == null){
            this.refundCount = 1;
        }else{
            this.refundCount = this.refundCount + 1;
        }

        if(this.refundAmount == null){
            this.refundAmount = amount;
        }else{
            this.refundAmount = this.refundAmount +  amount;
        }

    }

    /**
     * 添加父支付记录
     */
    public static CateringPaymentReferenceInfo addPay(long payId) {
        CateringPaymentReferenceInfo payReferenceInfo = new CateringPaymentReferenceInfo();
        payReferenceInfo.payId = payId;
        return payReferenceInfo;
    }

    public Integer getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Integer getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(Integer refundCount) {
        this.refundCount = refundCount;
    }

    public Map<Long, CateringPaymentReferenceInfoDetail> getRefunds() {
        return refunds;
    }

    public void setRefunds(Map<Long, CateringPaymentReferenceInfoDetail> refunds) {
        this.refunds = refunds;
    }

    public Long getPayId() {
        return payId;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

}

/*
 * Holds one refund pair, a Long refund record id and an Integer amount; nothing is checked here,
 * so a missing value stays null.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * 一笔退款：退款流水 id 与退款金额（分）
 */
public class CateringPaymentReferenceInfoDetail {

    private Long refundId;

    private Integer amount;

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}

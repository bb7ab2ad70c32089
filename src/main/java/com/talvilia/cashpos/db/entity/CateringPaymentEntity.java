/*
 * Mutable holder for one row of the catering_payment table, with helpers that keep two JSON text
 * columns up to date. referenceInfo() parses the referenceInfo string on every call, and
 * refundAmount() and addRefund() build on it. addRefund() and addPay() write their result back as
 * JSON, so the string field is the only state and nothing parsed is cached. addExtInfo() does the
 * same read-modify-write on extInfo. clone() gives an independent copy to edit.
 */
package com.talvilia.cashpos.db.entity;

import com.talvilia.cashpos.data.model.bean.ticket.CateringPaymentReferenceInfo;
import com.alibaba.fastjson.JSONObject;
import com.talvilia.cashpos.db.service.Json;

/**
 * 本地支付流水（catering_payment 表）
 */
public class CateringPaymentEntity implements Cloneable {

    private long id;

    private long ordId;

    private String orderId;

    private String channelOrderId;

    private String merchantOrderId;

    private int shopId;

    private String merchantId;

    private int orderType;

    private int paymentType;

    private int seq;

    private int paymentState;

    /**
     * addRefund() never changes this field; refunds are tracked only inside referenceInfo, so
     * refunded totals must be read through refundAmount().
     */
    private int amount;

    private String device;

    private String operator;

    private String operatorName;

    private String orderInfo;

    /**
     * JSON object text rewritten by addExtInfo(), so it must be null, empty or a JSON object
     * before that call.
     */
    private String extInfo;

    /**
     * JSON text maintained by the referenceInfo helpers below; setting it by hand replaces
     * whatever they recorded.
     */
    private String referenceInfo;

    private String createTime;

    private String finishTime;

    private String updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrdId() {
        return ordId;
    }

    public void setOrdId(long ordId) {
        this.ordId = ordId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getReferenceInfo() {
        return referenceInfo;
    }

    public void setReferenceInfo(String referenceInfo) {
        this.referenceInfo = referenceInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The referenceInfo JSON parsed; null when the column is empty.
     */
    public CateringPaymentReferenceInfo referenceInfo() {
        return Json.parse(referenceInfo, CateringPaymentReferenceInfo.class);
    }

    /**
     * Total already refunded from this payment (cents), as recorded in referenceInfo; 0 when none.
     */
    public int refundAmount() {
        // Parses afresh, so the result always matches the current string. For example, no
        // referenceInfo gives 0, and parsed info whose refund amount is null also gives 0;
        // otherwise the stored total is unboxed and returned.
        CateringPaymentReferenceInfo info = referenceInfo();
        return info == null || info.getRefundAmount() == null ? 0 : info.getRefundAmount();
    }

    /**
     * Records a refund of this payment in referenceInfo.
     */
    public void addRefund(long refundId, int amount) {
        // Read-modify-write: the existing refund records are parsed first so the new one is added
        // to them rather than replacing them; an empty info is created only when nothing parses.
        CateringPaymentReferenceInfo info = referenceInfo();
        if (info == null) {
            info = new CateringPaymentReferenceInfo();
        }
        info.addRefund(refundId, amount);
        referenceInfo = Json.toJson(info);
    }

    /**
     * Marks this (refund) payment as made against the payment payId.
     */
    public void addPay(long payId) {
        // Replaces referenceInfo outright instead of merging, so any refund records already held
        // in it are dropped.
        referenceInfo = Json.toJson(CateringPaymentReferenceInfo.addPay(payId));
    }

    /**
     * Puts one key into the extInfo JSON object, keeping the keys already there.
     */
    public void addExtInfo(String key, Object value) {
        // A null or empty extInfo starts a fresh object; otherwise the stored object is parsed so
        // its other keys survive. put replaces the value of a key that is already present.
        JSONObject ext = extInfo == null || extInfo.isEmpty() ? new JSONObject() : JSONObject.parseObject(extInfo);
        ext.put(key, value);
        extInfo = ext.toJSONString();
    }

    @Override
    public CateringPaymentEntity clone() {
        try {
            // Object.clone() copies fields shallowly; that is a full copy here because every field
            // is a primitive or an immutable String.
            return (CateringPaymentEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping it keeps clone() free
            // of a checked exception.
            throw new IllegalStateException(e);
        }
    }
}

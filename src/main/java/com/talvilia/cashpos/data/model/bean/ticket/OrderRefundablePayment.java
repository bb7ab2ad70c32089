/*
 * Wraps one stored catering payment as a refund candidate, so a maintainer can see how much of it
 * is still refundable. ofPayment builds an instance from a CateringPaymentEntity: it copies the
 * plain fields, decodes the JSON reference info to get the amount already refunded, and reads the
 * charge-account name from the JSON extension info. getAvailable then subtracts that refunded
 * amount from the payment amount. realAmount, giftAmount, balance, createTime and extInfo are not
 * filled by ofPayment and stay null until a setter is called.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.db.service.Json;

public class OrderRefundablePayment {
    /**
     * 记录编号
     */
    Long id;
    /**
     * 订单号
     */
    Long ordId;
    /**
     * 订单类型
     */
    int orderType;
    /**
     * 支付方式
     */
    int paymentType;
    /**
     * 挂账人名称
     */
    String chargeAccountName;
    /**
     * 订单状态
     */
    int paymentState;
    /**
     * 订单金额
     */
    int amount;
    /**
     * 订单已退金额
     */
    Integer refunded;
    /**
     * 订单真实金额
     */
    private Integer realAmount;
    /**
     * 订单赠送金额
     */
    private Integer giftAmount;
    /**
     * 储值余额
     */
    private Integer balance;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 订单内容
     */
    private String orderInfo;
    /**
     * 扩展信息
     */
    private String extInfo;
    /**
     * 支付完成时间
     */
    private String finishTime;
    /**
     * 支付参考信息
     */
    private CateringPaymentReferenceInfo referenceInfo;
    /**
     * 序号
     */
    private int seq;

    /**
     * Returns amount minus refunded, treating a null refunded as zero, in the same units as
     * amount. For example, amount 1000 with refunded 300 gives 700, and amount 1000 with refunded
     * null gives the full 1000. refunded stays null whenever ofPayment found no parseable
     * reference info, so the null check is what lets such payments count as fully refundable.
     */
    public int getAvailable() {
        return amount - (refunded == null ? 0 : refunded);
    }

    /**
     * Builds a refund view from a payment entity. The scalar fields are copied one to one.
     * refunded and referenceInfo are set together, and only when the entity's reference info
     * string is non-null and Json.parse returns a non-null object. Otherwise both stay null, and
     * getAvailable returns the whole amount.
     */
    public static OrderRefundablePayment ofPayment(CateringPaymentEntity payment) {
        OrderRefundablePayment refundable = new OrderRefundablePayment();
        refundable.setSeq(payment.getSeq());
        refundable.setId(payment.getId());
        refundable.setOrdId(payment.getOrdId());
        refundable.setPaymentType(payment.getPaymentType());
        refundable.setOrderType(payment.getOrderType());
        refundable.setAmount(payment.getAmount());
        refundable.setOrderInfo(payment.getOrderInfo());
        refundable.setPaymentState(payment.getPaymentState());
        refundable.setFinishTime(payment.getFinishTime());
        if (payment.getReferenceInfo() != null) {
            // The parsed object is kept as well as its refund amount, so callers can read its
            // other fields without parsing the string again.
            CateringPaymentReferenceInfo referenceInfo = Json.parse(payment.getReferenceInfo(), CateringPaymentReferenceInfo.class);
            if (referenceInfo != null) {
                refundable.setRefunded(referenceInfo.getRefundAmount());
                refundable.setReferenceInfo(referenceInfo);
            }

        }
        // An empty or null extInfo is skipped, so chargeAccountName stays null. A non-empty value
        // is parsed with fastjson, which throws on text that is not valid JSON. getString returns
        // null when the "chargeAccountName" key is absent.
        if (!TextUtils.isEmpty(payment.getExtInfo())) {
            JSONObject extInfoObject = JSONObject.parseObject(payment.getExtInfo());
            refundable.setChargeAccountName(extInfoObject.getString("chargeAccountName"));
        }
        return refundable;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrdId() {
        return ordId;
    }

    public void setOrdId(Long ordId) {
        this.ordId = ordId;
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

    public String getChargeAccountName() {
        return chargeAccountName;
    }

    public void setChargeAccountName(String chargeAccountName) {
        this.chargeAccountName = chargeAccountName;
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

    public Integer getRefunded() {
        return refunded;
    }

    public void setRefunded(Integer refunded) {
        this.refunded = refunded;
    }

    public Integer getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(Integer realAmount) {
        this.realAmount = realAmount;
    }

    public Integer getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(Integer giftAmount) {
        this.giftAmount = giftAmount;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public CateringPaymentReferenceInfo getReferenceInfo() {
        return referenceInfo;
    }

    public void setReferenceInfo(CateringPaymentReferenceInfo referenceInfo) {
        this.referenceInfo = referenceInfo;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}

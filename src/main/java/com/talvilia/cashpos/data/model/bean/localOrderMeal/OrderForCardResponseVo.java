/*
 * Holds the result of an order paid against a card account. It carries merchant and order
 * identifiers, an amount, a repeat-order flag, and the account's id and state. It also carries
 * principal and gift figures and the remaining principal and gift balances. It is a plain holder
 * with no checks or derived values, and every field is boxed, so each reads as null until set.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

public class OrderForCardResponseVo {

    /**
     * All fields are package-private, so other classes in this package can use them directly and
     * bypass the setters.
     */
    String merchantId;
    String orderId;
    /**
     * Kept as a String while the principal, gift and balance figures are Integers, so any sum or
     * comparison across them needs parsing first.
     */
    String amount;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    Boolean isRepeatOrder;
    String merchantName;
    String platformId;
    String rechargeAccount;
    /**
     * Principal and gift figures are stored as separate Integers. Nothing here adds them or checks
     * them against the balances.
     */
    Integer consumePrincipal;
    Integer consumerGift;
    Integer accountId;
    Integer state;
    //本金余额
    Integer principalBalance;
    //赠送余额
    Integer giftBalance;

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public Boolean getIsRepeatOrder() {
        return isRepeatOrder;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRechargeAccount() {
        return rechargeAccount;
    }

    public Integer getConsumePrincipal() {
        return consumePrincipal;
    }

    public Integer getConsumerGift() {
        return consumerGift;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getState() {
        return state;
    }

    public Integer getPrincipalBalance() {
        return principalBalance;
    }

    public Integer getGiftBalance() {
        return giftBalance;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsRepeatOrder(Boolean isRepeatOrder) {
        this.isRepeatOrder = isRepeatOrder;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRechargeAccount(String rechargeAccount) {
        this.rechargeAccount = rechargeAccount;
    }

    public void setConsumePrincipal(Integer consumePrincipal) {
        this.consumePrincipal = consumePrincipal;
    }

    public void setConsumerGift(Integer consumerGift) {
        this.consumerGift = consumerGift;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setPrincipalBalance(Integer principalBalance) {
        this.principalBalance = principalBalance;
    }

    public void setGiftBalance(Integer giftBalance) {
        this.giftBalance = giftBalance;
    }
}

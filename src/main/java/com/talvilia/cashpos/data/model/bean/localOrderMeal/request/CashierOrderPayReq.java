/*
 * Mutable request bean for paying a cashier order. It identifies the shop, order and QR code, the
 * order and payment types, the paying account and user, and the two ticket-printing choices. It
 * also carries payment details such as amount, auth code, payment id, device, client IP, coupon
 * and password. Fields are package-private and the numeric and boolean ones are primitives, so an
 * unset value reads as 0 or false rather than null, and classes in the same package can read
 * fields without the accessors.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

public class CashierOrderPayReq {
    int shopId;
    long ordId;
    String qrCodeNo;
    /**
     * orderType and paymentType are raw int codes, each 0 when unset.
     */
    int orderType;
    int paymentType;
    String chargeAccountName;
    String userAccount;
    String userName;
    /**
     * Both print flags default to false when not set, and each is set independently of the other.
     */
    boolean printTicket;
    //扫门店本身 打印小票
    boolean printCashierTicket;

    /**
     * The payment amount as an int; it reads 0 if never set, so an omitted amount cannot be told
     * apart from a zero one.
     */
    int amount;
    String reason;
    /**
     * authCode, couponCode and password are Strings, unlike the numeric fields, so their absence
     * shows as null.
     */
    String authCode;
    /**
     * paymentId is a long like ordId, reading 0 when unset.
     */
    long paymentId;
    String device;
    String realIp;
    String couponCode;
    String password;
    int couponType;

    public int getShopId() {
        return shopId;
    }

    public long getOrdId() {
        return ordId;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getChargeAccountName() {
        return chargeAccountName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isPrintTicket() {
        return printTicket;
    }

    public boolean isPrintCashierTicket() {
        return printCashierTicket;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getAmount() {
        return amount;
    }

    public String getReason() {
        return reason;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public String getDevice() {
        return device;
    }

    public String getRealIp() {
        return realIp;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getPassword() {
        return password;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setShopId(final int shopId) {
        this.shopId = shopId;
    }

    public void setOrdId(final long ordId) {
        this.ordId = ordId;
    }

    public void setQrCodeNo(final String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public void setOrderType(final int orderType) {
        this.orderType = orderType;
    }

    public void setPaymentType(final int paymentType) {
        this.paymentType = paymentType;
    }

    public void setChargeAccountName(final String chargeAccountName) {
        this.chargeAccountName = chargeAccountName;
    }

    public void setUserAccount(final String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setPrintTicket(final boolean printTicket) {
        this.printTicket = printTicket;
    }

    public void setPrintCashierTicket(final boolean printCashierTicket) {
        this.printCashierTicket = printCashierTicket;
    }

    public void setAuthCode(final String authCode) {
        this.authCode = authCode;
    }

    public void setAmount(final int amount) {
        this.amount = amount;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setPaymentId(final long paymentId) {
        this.paymentId = paymentId;
    }

    public void setDevice(final String device) {
        this.device = device;
    }

    public void setRealIp(final String realIp) {
        this.realIp = realIp;
    }

    public void setCouponCode(final String couponCode) {
        this.couponCode = couponCode;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setCouponType(final int couponType) {
        this.couponType = couponType;
    }
}

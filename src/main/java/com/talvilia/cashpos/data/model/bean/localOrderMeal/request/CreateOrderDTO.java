/*
 * Request for creating an order from a shopping cart. It carries the payment type, account, amount
 * and auth code, the print and invoice choices, the dining password, coupons, and quick-pay and
 * free-order flags. Boxed fields such as payType, payAmount, printTicket, invoiceFlag and
 * shopCarId may be null when unset, while the two primitive flags default to false.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo;

import java.util.List;

/**
 * 生成订单请求参数
 */
public class CreateOrderDTO {
    //支付类型
    private Integer payType;
    //支付账号
    private String chargeAccountName;
    //实际支付金额
    private Integer payAmount;
    //付款码，付款码支付方式时不能为空
    private String authCode;
    //是否打印小票
    private Boolean printTicket;
    //是否开发票
    private Boolean invoiceFlag;
    //购物车id
    private Long shopCarId;
    //就餐密码
    private String password;
    //是否是快速支付
    private boolean quickPayFlag;
    /**
     * Package-private, unlike the private fields around it, and null until set, so callers must
     * handle a missing list.
     */
    List<CouponInfo> couponList;
    //是否是免单
    private boolean freeOrderFlag;

    /**
     * freeOrderFlag and quickPayFlag are primitives, so an omitted flag reads as false.
     */
    public boolean isFreeOrderFlag() {
        return freeOrderFlag;
    }

    public void setFreeOrderFlag(boolean freeOrderFlag) {
        this.freeOrderFlag = freeOrderFlag;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getChargeAccountName() {
        return chargeAccountName;
    }

    public Integer getPayAmount() {
        return payAmount;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Returns the boxed Boolean, which is null if never set; unboxing it directly in a condition
     * would throw NullPointerException.
     */
    public Boolean getPrintTicket() {
        return printTicket;
    }

    public Boolean getInvoiceFlag() {
        return invoiceFlag;
    }

    public Long getShopCarId() {
        return shopCarId;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show in this
     * object.
     */
    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public boolean isQuickPayFlag() {
        return quickPayFlag;
    }

    public void setPayType(final Integer payType) {
        this.payType = payType;
    }

    public void setChargeAccountName(final String chargeAccountName) {
        this.chargeAccountName = chargeAccountName;
    }

    public void setPayAmount(final Integer payAmount) {
        this.payAmount = payAmount;
    }

    public void setAuthCode(final String authCode) {
        this.authCode = authCode;
    }

    public void setPrintTicket(final Boolean printTicket) {
        this.printTicket = printTicket;
    }

    public void setInvoiceFlag(final Boolean invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public void setShopCarId(final Long shopCarId) {
        this.shopCarId = shopCarId;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setCouponList(final List<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public void setQuickPayFlag(final boolean quickPayFlag) {
        this.quickPayFlag = quickPayFlag;
    }
}

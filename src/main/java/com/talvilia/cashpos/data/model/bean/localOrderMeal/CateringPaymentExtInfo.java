package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import lombok.Getter;

/**
 * Only getters are generated; each setter is hand-written, and the fields are package-private so
 * same-package code can bypass them.
 */
@Getter
public class CateringPaymentExtInfo {
    //打印
    boolean printTicket;
    boolean printCashierTicket;
    String couponCode; //团购券code
    String reason; //挂账原因

    //VIP挂账
    String chargeAccountName; //挂账名称

    /**
     * Plain Integer, so an unset coupon type stays null rather than zero.
     */
    Integer couponType;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setPrintTicket(boolean printTicket) {
        this.printTicket = printTicket;
    }

    public void setPrintCashierTicket(boolean printCashierTicket) {
        this.printCashierTicket = printCashierTicket;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    /**
     * Written out (Lombok skips it) so Kotlin callers, which do not see Lombok's getters, can read it.
     */
    public String getChargeAccountName() {
        return chargeAccountName;
    }

    public void setChargeAccountName(String chargeAccountName) {
        this.chargeAccountName = chargeAccountName;
    }
}

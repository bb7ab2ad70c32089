/*
 * Request carrying a signed change amount and the cart it applies to; both fields are boxed, so
 * either may be null when unset.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

public class ChangePayDTO {
    //变动金额-收取金額必填，findj要传 负数，赚空或清空则传0
    private Integer changeAmount;
    //购物车id
    private Long shopCarId;

    public Integer getChangeAmount() {
        return changeAmount;
    }

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setChangeAmount(final Integer changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setShopCarId(final Long shopCarId) {
        this.shopCarId = shopCarId;
    }
}

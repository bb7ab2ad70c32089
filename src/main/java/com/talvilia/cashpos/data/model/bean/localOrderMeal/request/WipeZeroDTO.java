/*
 * Holds one wipe-zero request for the cart: the id of the backed-up shopping cart, whether to wipe
 * the zero, and the amount wiped. Each field has a plain getter and setter. All three use wrapper
 * types, so each reads as null until it is set.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

/**
 * @ClassName: WipeZeroDTO
 * @Description: 抹零的dto
 */
public class WipeZeroDTO {

    /** 备份的购物车信息 */
    private Long shopCarId;

    /** 是否抹零 true:抹零,false:不抹零 */
    private Boolean zeroFlag;

    /** 抹零的金额 */
    private Integer zeroAmount;

    public Boolean getZeroFlag() {
        return zeroFlag;
    }

    public void setZeroFlag(Boolean zeroFlag) {
        this.zeroFlag = zeroFlag;
    }

    public Integer getZeroAmount() {
        return zeroAmount;
    }

    public void setZeroAmount(Integer zeroAmount) {
        this.zeroAmount = zeroAmount;
    }

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(Long shopCarId) {
        this.shopCarId = shopCarId;
    }
}

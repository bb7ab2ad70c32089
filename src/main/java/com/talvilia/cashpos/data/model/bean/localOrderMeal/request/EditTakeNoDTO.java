/*
 * Request to set the pickup number of a cart; the number is a String, so it can hold non-numeric
 * text or leading zeros.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

/**
 * 编辑取餐号
 */
public class EditTakeNoDTO {
    //购物车id
    private Long shopCarId;
    //菜牌号
    private String takeNo;

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(Long shopCarId) {
        this.shopCarId = shopCarId;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }
}

/*
 * Request to set or clear whole-order packing on a cart; the flag is a boxed Boolean, so it may be
 * null, true or false.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

/**
 * 打包参数
 */
public class WholePackDTO {
    //购物车id
    private Long shopCarId;
    //打包标识 1打包
    private Boolean wholePackFlag;

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(Long shopCarId) {
        this.shopCarId = shopCarId;
    }

    public Boolean getWholePackFlag() {
        return wholePackFlag;
    }

    public void setWholePackFlag(Boolean wholePackFlag) {
        this.wholePackFlag = wholePackFlag;
    }
}

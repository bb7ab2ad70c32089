/*
 * Request to mark one or more cart items as given free. It carries the cart id, the item ids, a
 * give flag, a count and whether to overwrite existing gifts.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import java.util.List;

/**
 * 赠菜dto
 */
public class GiveDishDTO {
    //购物车id
    private Long shopCarId;
    //购物车子项id
    private List<Long> idList;
    //赠菜标识
    private Boolean giveFlag;
    //赠菜数量
    private Integer count;
    //是否覆盖已有赠菜
    private Boolean coverFlag;

    /**
     * Every field is boxed or a list, so any of them can be null when the caller omits it; the
     * getter returns the stored list directly.
     */
    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Boolean getGiveFlag() {
        return giveFlag;
    }

    public void setGiveFlag(Boolean giveFlag) {
        this.giveFlag = giveFlag;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Boolean getCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(Boolean coverFlag) {
        this.coverFlag = coverFlag;
    }

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(Long shopCarId) {
        this.shopCarId = shopCarId;
    }
}

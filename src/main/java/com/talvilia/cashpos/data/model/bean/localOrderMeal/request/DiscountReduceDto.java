/*
 * Carries a dish discount or reduction request: whether it applies, its kind, its amount, and the
 * dish ids it covers.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import java.util.List;

/**
 * 菜品打折/减免（discountType 1 打折，2 减免）
 */
public class DiscountReduceDto {

    private Boolean discountFlag;

    private Integer discountType;

    /**
     * Boxed Integer; its meaning depends on discountType, and nothing here checks the two against
     * each other.
     */
    private Integer discountPrice;

    /**
     * Dish ids as Longs, stored as given, so the getter returns the caller's list itself.
     */
    private List<Long> dishList;

    public Boolean getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(Boolean discountFlag) {
        this.discountFlag = discountFlag;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public List<Long> getDishList() {
        return dishList;
    }

    public void setDishList(List<Long> dishList) {
        this.dishList = dishList;
    }
}

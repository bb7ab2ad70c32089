/*
 * Request to change the size and flavour selections of one cart item, addressed by cart id, item
 * id and, for combos, the meal-set detail id.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import java.util.List;

/**
 * 编辑口味与尺寸dto
 */
public class EditSizeAndFlavorDTO {
    //购物车id
    private Long shopCarId;
    //购物车子项id
    private Long id;
    //组合菜品下属任选菜品id，非组合菜品不用传
    private Long mealSetDetailId;
    //尺寸
    private Long sizeId;
    //口味
    List<Integer> flavorDetailIdList;

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(Long shopCarId) {
        this.shopCarId = shopCarId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Null for non-combo dishes, as the field comment allows, so code reading this value must
     * accept null.
     */
    public Long getMealSetDetailId() {
        return mealSetDetailId;
    }

    public void setMealSetDetailId(Long mealSetDetailId) {
        this.mealSetDetailId = mealSetDetailId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    /**
     * Returns the stored list, which is package-private unlike the other fields, so edits made
     * through the returned reference show here.
     */
    public List<Integer> getFlavorDetailIdList() {
        return flavorDetailIdList;
    }

    public void setFlavorDetailIdList(List<Integer> flavorDetailIdList) {
        this.flavorDetailIdList = flavorDetailIdList;
    }
}

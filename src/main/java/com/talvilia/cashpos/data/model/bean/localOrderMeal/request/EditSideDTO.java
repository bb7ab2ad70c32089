/*
 * Request to replace the side dishes of one cart item. The item is located by cart id and item id,
 * and mealSetDetailId narrows the change to one optional item inside a combo.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide;

import java.util.List;

/**
 * 编辑配菜
 */
public class EditSideDTO {
    //购物车id
    private Long shopCarId;
    //购物车子项id
    private Long id;
    //组合菜品下属任选菜品id，非组合菜品不用传
    private Long mealSetDetailId;
    /**
     * Null until set; the getter hands back the stored list, not a copy.
     */
    private List<DishSide> sideList;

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

    public Long getMealSetDetailId() {
        return mealSetDetailId;
    }

    public void setMealSetDetailId(Long mealSetDetailId) {
        this.mealSetDetailId = mealSetDetailId;
    }

    public List<DishSide> getSideList() {
        return sideList;
    }

    public void setSideList(List<DishSide> sideList) {
        this.sideList = sideList;
    }
}

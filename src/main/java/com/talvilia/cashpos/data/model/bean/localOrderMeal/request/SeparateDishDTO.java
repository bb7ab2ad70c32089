/*
 * Request to split one cart item across tables, naming the cart, the item and a list giving each
 * table's dish count.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo;

import java.util.List;

/**
 * 拆菜
 */
public class SeparateDishDTO {
    //购物车id
    private Long shopCarId;
    //购物车子项id
    private Long id;
    //每桌菜品数量
    private List<DishAllocationInfo> tableDishCountList;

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
     * Returns the stored list directly; it is null until set.
     */
    public List<DishAllocationInfo> getTableDishCountList() {
        return tableDishCountList;
    }

    public void setTableDishCountList(List<DishAllocationInfo> tableDishCountList) {
        this.tableDishCountList = tableDishCountList;
    }
}

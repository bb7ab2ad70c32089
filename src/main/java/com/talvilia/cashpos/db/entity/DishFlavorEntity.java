/*
 * Plain holder for one dish_flavor row; each getter returns its field and each setter overwrites
 * it with no checks.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 口味组（dish_flavor 表）
 */
public class DishFlavorEntity {

    private Integer id;

    private Integer shopId;

    private String flavorName;

    /**
     * Primitive, so it reads 0 when unset, while id and shopId read null.
     */
    private int sort;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getFlavorName() {
        return flavorName;
    }

    public void setFlavorName(String flavorName) {
        this.flavorName = flavorName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

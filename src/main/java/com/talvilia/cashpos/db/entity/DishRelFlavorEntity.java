/*
 * Plain holder for one dish_rel_flavor row, keeping a dishId, flavorId and flavorDetailId together
 * with per-row settings, and with no logic of its own.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 菜品与口味的关联（dish_rel_flavor 表）
 */
public class DishRelFlavorEntity {

    /**
     * Every field is boxed, so any of them may be null, and a fresh instance has all of them null.
     */
    private Long id;

    private Integer shopId;

    private Long dishId;

    private Integer flavorId;

    private Integer flavorDetailId;

    /**
     * isMust, isMulti and isDefault are Integer codes, not Booleans, so callers compare values and
     * must check for null before unboxing to int.
     */
    private Integer isMust;

    private Integer isMulti;

    private Integer isDefault;

    /**
     * Null when unset; nothing here checks it against isMulti or any count.
     */
    private Integer maxFlavor;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Integer getFlavorId() {
        return flavorId;
    }

    public void setFlavorId(Integer flavorId) {
        this.flavorId = flavorId;
    }

    public Integer getFlavorDetailId() {
        return flavorDetailId;
    }

    public void setFlavorDetailId(Integer flavorDetailId) {
        this.flavorDetailId = flavorDetailId;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public Integer getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Integer isMulti) {
        this.isMulti = isMulti;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getMaxFlavor() {
        return maxFlavor;
    }

    public void setMaxFlavor(Integer maxFlavor) {
        this.maxFlavor = maxFlavor;
    }
}

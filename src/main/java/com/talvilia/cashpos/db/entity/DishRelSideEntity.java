/*
 * Holds one row linking a dish to a side within a shop: dishId and dishSideId, plus the limit flag
 * and count that apply to that side on that dish only. It has plain getters and setters, and every
 * field is boxed with no default, so a column never set stays null.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 菜品与加料的关联（dish_rel_side 表）
 */
public class DishRelSideEntity {

    private Long id;

    private Integer shopId;

    private Long dishId;

    /**
     * Integer, the same type as DishSideEntity.id, while dishId is Long like the dishId fields of
     * the other dish tables.
     */
    private Integer dishSideId;

    /**
     * These have the same names and types as the two limit fields of DishSideEntity but no
     * defaults, so a row built without them carries null where DishSideEntity starts with off and
     * 1.
     */
    private Boolean sideLimitCountFlag;

    private Integer sideLimitCount;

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

    public Integer getDishSideId() {
        return dishSideId;
    }

    public void setDishSideId(Integer dishSideId) {
        this.dishSideId = dishSideId;
    }

    public Boolean getSideLimitCountFlag() {
        return sideLimitCountFlag;
    }

    public void setSideLimitCountFlag(Boolean sideLimitCountFlag) {
        this.sideLimitCountFlag = sideLimitCountFlag;
    }

    public Integer getSideLimitCount() {
        return sideLimitCount;
    }

    public void setSideLimitCount(Integer sideLimitCount) {
        this.sideLimitCount = sideLimitCount;
    }
}

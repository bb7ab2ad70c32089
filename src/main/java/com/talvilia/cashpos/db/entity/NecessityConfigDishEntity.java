/*
 * Holds one dish and size, by dishId and sizeId, listed under the necessity configuration whose id
 * is necessityConfigId, within a shop. Several rows may share one configuration id, and all fields
 * are boxed, so a row without a size keeps null rather than 0.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 必点菜配置的菜品（necessity_config_dish 表）
 */
public class NecessityConfigDishEntity {

    private Long id;

    private Integer shopId;

    /**
     * Long, the same type as NecessityConfigEntity.id.
     */
    private Long necessityConfigId;

    private Long dishId;

    private Long sizeId;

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

    public Long getNecessityConfigId() {
        return necessityConfigId;
    }

    public void setNecessityConfigId(Long necessityConfigId) {
        this.necessityConfigId = necessityConfigId;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }
}

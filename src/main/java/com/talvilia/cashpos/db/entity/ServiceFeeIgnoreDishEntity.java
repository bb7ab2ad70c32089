/*
 * Holds one dish and size exempt from the service fee whose id is serviceFeeId, within a shop.
 * serviceFeeId is Integer to match ServiceFeeInfoEntity.id, while dishId and sizeId are Long like
 * in the other dish tables, and all fields may be null.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 不收服务费的菜品（service_fee_ignore_dish 表）
 */
public class ServiceFeeIgnoreDishEntity {

    private Integer id;

    private Integer shopId;

    private Long dishId;

    private Long sizeId;

    private Integer serviceFeeId;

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

    public Integer getServiceFeeId() {
        return serviceFeeId;
    }

    public void setServiceFeeId(Integer serviceFeeId) {
        this.serviceFeeId = serviceFeeId;
    }
}

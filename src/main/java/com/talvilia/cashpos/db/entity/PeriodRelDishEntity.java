/*
 * Holds one link within a shop between a period dish setting, by periodDishSettingId, and a dish,
 * by dishId. Both ids are Long, like dishId in the other dish tables, and all fields are boxed, so
 * an unset link reads null.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 时段与菜品的关联（period_rel_dish 表）
 */
public class PeriodRelDishEntity {

    private Long id;

    private Integer shopId;

    private Long periodDishSettingId;

    private Long dishId;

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

    public Long getPeriodDishSettingId() {
        return periodDishSettingId;
    }

    public void setPeriodDishSettingId(Long periodDishSettingId) {
        this.periodDishSettingId = periodDishSettingId;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }
}

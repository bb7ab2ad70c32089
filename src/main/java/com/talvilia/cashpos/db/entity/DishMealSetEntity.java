/*
 * Holds a meal-set record that attaches a set detail string to a dish of a shop, with a box flag
 * and a group-meal marker. Accessors pass values through unchanged, and toString formats every
 * field for logging.
 */
package com.talvilia.cashpos.db.entity;

import java.io.Serializable;

public class DishMealSetEntity implements Serializable {

    private Long id;

    /**
     * shopId is a primitive int starting at 0, while dishId has the same Long type as
     * DishEntity.id.
     */
    private int shopId;

    private Long dishId;

    /**
     * The set detail is one opaque string; this class neither parses it nor checks it against
     * dishId.
     */
    private String mealsetDetail;

    private Boolean useBoxFlag;

    //是否组合套餐
    private Integer groupMeal;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public String getMealsetDetail() {
        return mealsetDetail;
    }

    public void setMealsetDetail(String mealsetDetail) {
        this.mealsetDetail = mealsetDetail;
    }

    public Boolean getUseBoxFlag() {
        return useBoxFlag;
    }

    public void setUseBoxFlag(Boolean useBoxFlag) {
        this.useBoxFlag = useBoxFlag;
    }

    /**
     * groupMeal is an Integer rather than a Boolean, so it can hold null or any code, not just a
     * yes or no.
     */
    public Integer getGroupMeal() {
        return groupMeal;
    }

    public void setGroupMeal(Integer groupMeal) {
        this.groupMeal = groupMeal;
    }

    @Override
    public String toString() {
        return "DishMealSetEntity{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", dishId=" + dishId +
                ", mealsetDetail='" + mealsetDetail + '\'' +
                ", useBoxFlag=" + useBoxFlag +
                "', groupMeal=" + groupMeal +
                '\'' +
                '}';
    }

}

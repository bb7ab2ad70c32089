/*
 * Holds one side item of a shop as stored, plus the limit that one particular dish puts on it. The
 * stored part covers naming, price, image, on-sale value, shortcut code and sort order. These are
 * all boxed, so absent columns stay null. The two limit fields start with defaults, so a side read
 * without any dish context still has a defined limit state.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 加料（dish_side 表）
 */
public class DishSideEntity {

    /**
     * Integer, the same type as DishRelSideEntity.dishSideId, which points at it.
     */
    private Integer id;

    private Integer shopId;

    private String dishName;

    private Integer price;

    private String imageUrl;

    private Integer onSale;

    private String shortcutCode;

    private Integer sort;

    /** The dish's limit on this side (dish_rel_side), not a column of dish_side; as DishSide, off with a limit of 1. */
    private Boolean sideLimitCountFlag = false;

    /**
     * Both defaults hold only for objects made with new. A setter given null, for example one
     * copying a DishRelSideEntity whose limit fields were never set, replaces them.
     */
    private Integer sideLimitCount = 1;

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

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getOnSale() {
        return onSale;
    }

    public void setOnSale(Integer onSale) {
        this.onSale = onSale;
    }

    public String getShortcutCode() {
        return shortcutCode;
    }

    public void setShortcutCode(String shortcutCode) {
        this.shortcutCode = shortcutCode;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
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

/*
 * Holds one special-price rule of a shop: a price for a dish and a size, with its validity window,
 * use time, buy limit, over-use flag, status and use scene. Time and scene values are raw strings,
 * and nothing here parses or checks them, so a start later than its end is stored as given. shopId
 * is a primitive int that reads 0 when unset; every other field is boxed and may be null.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 菜品特价（dish_special_price 表）
 */
public class DishSpecialPriceEntity {

    private Long id;

    private int shopId;

    /**
     * As strings, start and end compare correctly as text only when both use one fixed-width
     * format; for example "9:00" sorts after "10:00".
     */
    private String validStartTime;

    private String validEndTime;

    private String useTime;

    private Long dishId;

    /**
     * Boxed Long like dishId, so a rule can carry null here.
     */
    private Long sizeId;

    private Integer price;

    private Integer buyLimit;

    private Boolean overUseFlag;

    private Integer status;

    private String useScene;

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

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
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

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(Integer buyLimit) {
        this.buyLimit = buyLimit;
    }

    public Boolean getOverUseFlag() {
        return overUseFlag;
    }

    public void setOverUseFlag(Boolean overUseFlag) {
        this.overUseFlag = overUseFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUseScene() {
        return useScene;
    }

    public void setUseScene(String useScene) {
        this.useScene = useScene;
    }
}

/*
 * Describes a dish size option for a shop, with a regular price, an optional VIP price and the
 * dishes it relates to. It is a mutable bean whose accessors pass values straight through. List
 * fields are kept by reference, and toString flattens every field, including the nested RefDish
 * entries, into one line for logging.
 */
package com.talvilia.cashpos.db.entity;

import java.util.List;

public class DishAdviceSizeEntity {

    private Integer id;

    private Integer shopId;

    private String sizeName;

    private String sizeItemName;

    /**
     * price is a primitive int, so it reads 0 when never set and can't show absence; vipPrice
     * below is a boxed Integer that stays null until assigned.
     */
    private int price;

    private Integer dishSizeType;

    private Boolean preset;

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list, or to the one the
     * getter returns, are seen by this entity.
     */
    private List<RefDish> relDishList;

    //自定义
    private List<Integer> dishSizeIdList;

    /**
     * sizeId and dishId are Long while id and shopId are Integer, so copying ids between them
     * needs an explicit conversion.
     */
    private Long sizeId;

    private Long dishId;

    //vip价格
    private Integer vipPrice;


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

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getSizeItemName() {
        return sizeItemName;
    }

    public void setSizeItemName(String sizeItemName) {
        this.sizeItemName = sizeItemName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Integer getDishSizeType() {
        return dishSizeType;
    }

    public void setDishSizeType(Integer dishSizeType) {
        this.dishSizeType = dishSizeType;
    }

    public Boolean getPreset() {
        return preset;
    }

    public void setPreset(Boolean preset) {
        this.preset = preset;
    }

    public List<RefDish> getRelDishList() {
        return relDishList;
    }

    /**
     * Stores the given reference directly; a null argument leaves relDishList null rather than
     * empty.
     */
    public void setRelDishList(List<RefDish> relDishList) {
        this.relDishList = relDishList;
    }

    public List<Integer> getDishSizeIdList() {
        return dishSizeIdList;
    }

    /**
     * Same by-reference rule as relDishList: the stored list and the caller's list are one object.
     */
    public void setDishSizeIdList(List<Integer> dishSizeIdList) {
        this.dishSizeIdList = dishSizeIdList;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Minimal name-and-id pair for a related dish. It is a separate type from
     * DishFlavorDetailEntity.RefDish even though the fields match, so a list of one can't be
     * assigned to the other.
     */
    public static class RefDish{

        private String dishName;

        private Long dishId;

        public String getDishName() {
            return dishName;
        }

        public Long getDishId() {
            return dishId;
        }

        public void setDishName(final String dishName) {
            this.dishName = dishName;
        }

        public void setDishId(final Long dishId) {
            this.dishId = dishId;
        }

        @Override
        public String toString() {
            return "RefDish{" +
                    "dishName='" + dishName + '\'' +
                    ", dishId=" + dishId +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Standard List implementations print each element through RefDish.toString, so related
        // dishes appear inline; a null list prints as null.
        return "DishAdviceSizeEntity{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", sizeName='" + sizeName + '\'' +
                ", sizeItemName='" + sizeItemName + '\'' +
                ", price=" + price +
                ", dishSizeType=" + dishSizeType +
                ", preset=" + preset +
                ", relDishList=" + relDishList +
                ", dishSizeIdList=" + dishSizeIdList +
                ", sizeId=" + sizeId +
                ", dishId=" + dishId +
                ", vipPrice=" + vipPrice +
                '}';
    }
}

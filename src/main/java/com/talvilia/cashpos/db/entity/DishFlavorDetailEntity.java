/*
 * Represents one detail entry of a dish flavor for a shop: a named choice with a sort position and
 * an optional extra price. It is a mutable bean. relDishList holds the related dishes as nested
 * RefDish pairs, and toString renders the entry for logging.
 */
package com.talvilia.cashpos.db.entity;

import java.util.List;

public class DishFlavorDetailEntity {

    private Long id;

    private Integer shopId;

    /**
     * flavorId links the entry to its flavor as an Integer, while id is a Long and flavorDetailId
     * is a separate Integer; nothing here ties flavorDetailId to id.
     */
    private Integer flavorId;

    private String detailName;

    /**
     * sort is boxed, so it is null until set; ordering code that unboxes it must guard for that.
     */
    private Integer sort;

    private List<RefDish> relDishList;

    //自定义
    private String dishName;

    private Long dishId;

    private Integer flavorDetailId;

    /**
     * extraPriceType is an Integer code and extraPrice a Long, both null until assigned; this
     * class never combines them.
     */
    private Integer extraPriceType;

    private Long extraPrice;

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

    public Integer getFlavorId() {
        return flavorId;
    }

    public void setFlavorId(Integer flavorId) {
        this.flavorId = flavorId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public List<RefDish> getRelDishList() {
        return relDishList;
    }

    /**
     * Keeps the caller's list by reference, so edits through either side are shared.
     */
    public void setRelDishList(List<RefDish> relDishList) {
        this.relDishList = relDishList;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Integer getFlavorDetailId() {
        return flavorDetailId;
    }

    public void setFlavorDetailId(Integer flavorDetailId) {
        this.flavorDetailId = flavorDetailId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getExtraPriceType() {
        return extraPriceType;
    }

    public void setExtraPriceType(Integer extraPriceType) {
        this.extraPriceType = extraPriceType;
    }

    public Long getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(Long extraPrice) {
        this.extraPrice = extraPrice;
    }


    @Override
    public String toString() {
        // The text stops at flavorDetailId, so extraPriceType and extraPrice do not appear in log
        // output.
        return "DishFlavorDetailEntity{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", flavorId=" + flavorId +
                ", detailName='" + detailName + '\'' +
                ", sort=" + sort +
                ", relDishList=" + relDishList +
                ", dishName='" + dishName + '\'' +
                ", dishId=" + dishId +
                ", flavorDetailId=" + flavorDetailId +
                '}';
    }

    /**
     * Same shape as DishAdviceSizeEntity.RefDish but a distinct type, so the two aren't
     * interchangeable.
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

}

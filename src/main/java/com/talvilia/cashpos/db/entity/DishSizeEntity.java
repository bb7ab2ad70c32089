/*
 * Holds one size option of a dish in a shop: its prices, lunch-box settings and sell-out stock
 * counters, all behind plain getters and setters. The one method with logic, getRealStockNum,
 * looks at sellOutFlag and stockType to pick which stock counter applies, so callers read a single
 * number instead of combining the counters themselves. toString prints every field in declaration
 * order.
 */
package com.talvilia.cashpos.db.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it, and instances serialized before the change can
 * no longer be read.
 */
public class DishSizeEntity implements Serializable {

    private Long id;//主键
    private Integer shopId;//店铺id
    private Long dishId;//主菜id
    private String parentSizeName;//分组名称
    private String sizeName;//单位名称
    /**
     * Both price and vipPrice are Integer, so they hold whole numbers only and stay null until
     * set.
     */
    private Integer price;//菜品单位价格
    private Boolean mainFlag;//是否主单位
    private Integer dishSizeType;//类型
    private Integer vipPrice;//会员价
    private Boolean boxSettingFlag;//是否用餐盒
    /**
     * boxId and boxCount sit alongside boxSettingFlag, but nothing in this class checks that they
     * agree with it.
     */
    private Long boxId;//用餐盒id
    private Integer boxCount;//用餐盒数量
    private Integer sizeAdviceId;//建议关联单位
    /**
     * sellOutFlag and stockType together decide which of the counters below getRealStockNum
     * returns.
     */
    private Boolean sellOutFlag;//是否开启售罄
    private Integer sellOutCount;//售罄数量
    /**
     * totalSellOutCount and totalSellOutPerDayCount are stored and printed, but getRealStockNum
     * never reads them; it uses only sellOutCount and sellOutPerDayCount.
     */
    private Integer totalSellOutCount;//售罄总数
    private Integer totalSellOutPerDayCount;//每日售罄总数
    private Integer sellOutPerDayCount;//每日可售数量
    private Integer stockType;//库存类型

    /**
     * Returns -1 when sell-out tracking is off and otherwise the counter that stockType selects. A
     * null stockType, type 1 and any unmatched value such as 0 or 4 all give sellOutCount. The
     * result can itself be null when the chosen counter is unset.
     */
    public Integer getRealStockNum() {
        // The negation unboxes sellOutFlag, so a null flag throws NullPointerException here
        // instead of counting as false.
        if (!sellOutFlag) {
            return -1;
        } else {
            // This check has to come before the switch, because switching on a null Integer
            // unboxes it and throws NullPointerException.
            if (stockType == null) {
                return sellOutCount;
            } else {
                switch (stockType) {
                    case 1:
                        return sellOutCount;
                    // Type 2 returns the per-day count; type 3 keeps both counts, so the lower one
                    // limits sales. For example, with stockType 3, sellOutCount 50 and
                    // sellOutPerDayCount 8, the result is 8.
                    case 2:
                        return sellOutPerDayCount;
                    case 3:
                        // Math.min takes int arguments, so for type 3 both counters are unboxed
                        // and must be non-null; the result is boxed back to Integer.
                        return Math.min(sellOutCount, sellOutPerDayCount);
                    // Unknown stock types fall back to sellOutCount, the same as type 1, so a new
                    // type value behaves like type 1 until a case is added for it.
                    default:
                        return sellOutCount;
                }
            }
        }
    }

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

    public String getParentSizeName() {
        return parentSizeName;
    }

    public void setParentSizeName(String parentSizeName) {
        this.parentSizeName = parentSizeName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Boolean getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(Boolean mainFlag) {
        this.mainFlag = mainFlag;
    }

    public Integer getDishSizeType() {
        return dishSizeType;
    }

    public void setDishSizeType(Integer dishSizeType) {
        this.dishSizeType = dishSizeType;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Boolean getBoxSettingFlag() {
        return boxSettingFlag;
    }

    public void setBoxSettingFlag(Boolean boxSettingFlag) {
        this.boxSettingFlag = boxSettingFlag;
    }

    public Long getBoxId() {
        return boxId;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public Integer getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(Integer boxCount) {
        this.boxCount = boxCount;
    }

    public Integer getSizeAdviceId() {
        return sizeAdviceId;
    }

    public void setSizeAdviceId(Integer sizeAdviceId) {
        this.sizeAdviceId = sizeAdviceId;
    }

    public Boolean getSellOutFlag() {
        return sellOutFlag;
    }

    public void setSellOutFlag(Boolean sellOutFlag) {
        this.sellOutFlag = sellOutFlag;
    }

    public Integer getSellOutCount() {
        return sellOutCount;
    }

    public void setSellOutCount(Integer sellOutCount) {
        this.sellOutCount = sellOutCount;
    }

    public Integer getTotalSellOutCount() {
        return totalSellOutCount;
    }

    public void setTotalSellOutCount(Integer totalSellOutCount) {
        this.totalSellOutCount = totalSellOutCount;
    }

    public Integer getTotalSellOutPerDayCount() {
        return totalSellOutPerDayCount;
    }

    public void setTotalSellOutPerDayCount(Integer totalSellOutPerDayCount) {
        this.totalSellOutPerDayCount = totalSellOutPerDayCount;
    }

    public Integer getSellOutPerDayCount() {
        return sellOutPerDayCount;
    }

    public void setSellOutPerDayCount(Integer sellOutPerDayCount) {
        this.sellOutPerDayCount = sellOutPerDayCount;
    }

    public Integer getStockType() {
        return stockType;
    }

    public void setStockType(Integer stockType) {
        this.stockType = stockType;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so toString works on a partly
        // filled entity.
        return "DishSizeEntity{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", dishId=" + dishId +
                ", parentSizeName='" + parentSizeName + '\'' +
                ", sizeName='" + sizeName + '\'' +
                ", price=" + price +
                ", mainFlag=" + mainFlag +
                ", dishSizeType=" + dishSizeType +
                ", vipPrice=" + vipPrice +
                ", boxSettingFlag=" + boxSettingFlag +
                ", boxId=" + boxId +
                ", boxCount=" + boxCount +
                ", sizeAdviceId=" + sizeAdviceId +
                ", sellOutFlag=" + sellOutFlag +
                ", sellOutCount=" + sellOutCount +
                ", totalSellOutCount=" + totalSellOutCount +
                ", totalSellOutPerDayCount=" + totalSellOutPerDayCount +
                ", sellOutPerDayCount=" + sellOutPerDayCount +
                ", stockType=" + stockType +
                '}';
    }
}

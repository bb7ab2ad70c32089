/*
 * Flattens one dish and its category into a single row for a dish list cache. It adds pricing,
 * special-price, coupon, stock and period settings as raw strings, plus counts of sizes, flavors
 * and side dishes. The class is a mutable Serializable bean with no logic: accessors store and
 * return fields as given. It defines no toString, so printing an instance shows only Object's
 * default text.
 */
package com.talvilia.cashpos.db.entity;

import java.io.Serializable;

/**
 * sort, categoryId, categoryPreset, price, periodSettingFlag, currentPriceFlag and the three
 * counts are primitives that start at 0 or false. An unset value therefore can't be told apart
 * from a real zero or false.
 */
public class DishListCacheEntity implements Serializable{

    private int sort;

    private int categoryId;

    private String categoryName;

    /**
     * Primitive boolean, so its getter uses the isX form rather than getX.
     */
    private boolean categoryPreset;

    private Long id;

    private String dishName;

    private String imageUrl;

    private Boolean onSale;

    /**
     * price is an int here but a nullable Integer in DishEntity, so copying a null price into this
     * field throws NullPointerException.
     */
    private int price;

    /**
     * mainSizeId and realMainSizeId are separate Long fields; this class keeps no rule linking
     * them.
     */
    private Long mainSizeId;

    private Long realMainSizeId;

    private Integer type;

    /**
     * mealSetConf, like the other conf strings here, is opaque text; parsing it is left to the
     * caller.
     */
    private String mealSetConf;

    private Boolean recommend;

    private Integer soldOutFlag;

    /**
     * int here but Integer in DishEntity, so a null from DishEntity.getPeriodSettingFlag fails on
     * unboxing when passed to the setter.
     */
    private int periodSettingFlag;

    private Integer shopId;

    // 周期售卖配置列表
    private String periodSettingConf;

    // 快捷键
    private String shortcutCode;

    // 特价配置
    private String spPriceConf;

    /**
     * couponConf and stockConf are raw strings with no structure enforced by this class.
     */
    private String couponConf;

    private String stockConf;

    // 当前是否为非特价非周期(普通)
    private boolean currentPriceFlag;

    // 最小份数
    private Integer minNum;

    // 规格数量
    private int sizeNum;

    // 口味数量
    private int flavorNum;

    // 配菜数量
    private int sideNum;

    /**
     * unitName and priceUnitLabelName are two independent strings; setting one does not change the
     * other.
     */
    private String unitName;

    private String priceUnitLabelName;

    // vip价格
    private Integer vipPrice;

    // 打包标记
    private Integer boxFlag;

    private Boolean weighDishFlag;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getPeriodSettingFlag() {
        return periodSettingFlag;
    }

    public void setPeriodSettingFlag(int periodSettingFlag) {
        this.periodSettingFlag = periodSettingFlag;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCategoryPreset() {
        return categoryPreset;
    }

    public void setCategoryPreset(boolean categoryPreset) {
        this.categoryPreset = categoryPreset;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Long getMainSizeId() {
        return mainSizeId;
    }

    public void setMainSizeId(Long mainSizeId) {
        this.mainSizeId = mainSizeId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMealSetConf() {
        return mealSetConf;
    }

    public void setMealSetConf(String mealSetConf) {
        this.mealSetConf = mealSetConf;
    }

    public Long getRealMainSizeId() {
        return realMainSizeId;
    }

    public void setRealMainSizeId(Long realMainSizeId) {
        this.realMainSizeId = realMainSizeId;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public Integer getSoldOutFlag() {
        return soldOutFlag;
    }

    public void setSoldOutFlag(Integer soldOutFlag) {
        this.soldOutFlag = soldOutFlag;
    }

    public String getPeriodSettingConf() {
        return periodSettingConf;
    }

    public void setPeriodSettingConf(String periodSettingConf) {
        this.periodSettingConf = periodSettingConf;
    }

    public String getSpPriceConf() {
        return spPriceConf;
    }

    public void setSpPriceConf(String spPriceConf) {
        this.spPriceConf = spPriceConf;
    }

    public String getCouponConf() {
        return couponConf;
    }

    public void setCouponConf(String couponConf) {
        this.couponConf = couponConf;
    }

    public String getStockConf() {
        return stockConf;
    }

    public void setStockConf(String stockConf) {
        this.stockConf = stockConf;
    }

    public boolean isCurrentPriceFlag() {
        return currentPriceFlag;
    }

    public void setCurrentPriceFlag(boolean currentPriceFlag) {
        this.currentPriceFlag = currentPriceFlag;
    }

    /**
     * minNum is a boxed Integer, unlike the counts below, so it can be null when not set.
     */
    public Integer getMinNum() {
        return minNum;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    public String getShortcutCode() {
        return shortcutCode;
    }

    public void setShortcutCode(String shortcutCode) {
        this.shortcutCode = shortcutCode;
    }

    public int getSizeNum() {
        return sizeNum;
    }

    /**
     * The size, flavor and side counts are stored as given; nothing here recomputes them from
     * related records.
     */
    public void setSizeNum(int sizeNum) {
        this.sizeNum = sizeNum;
    }

    public int getFlavorNum() {
        return flavorNum;
    }

    public void setFlavorNum(int flavorNum) {
        this.flavorNum = flavorNum;
    }

    public int getSideNum() {
        return sideNum;
    }

    public void setSideNum(int sideNum) {
        this.sideNum = sideNum;
    }

    public String getPriceUnitLabelName() {
        return priceUnitLabelName;
    }

    public void setPriceUnitLabelName(String priceUnitLabelName) {
        this.priceUnitLabelName = priceUnitLabelName;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getBoxFlag() {
        return boxFlag;
    }

    public void setBoxFlag(Integer boxFlag) {
        this.boxFlag = boxFlag;
    }

    /**
     * Boxed Boolean, null until assigned, so unboxing it in a condition throws
     * NullPointerException when unset.
     */
    public Boolean getWeighDishFlag() {
        return weighDishFlag;
    }

    public void setWeighDishFlag(Boolean weighDishFlag) {
        this.weighDishFlag = weighDishFlag;
    }
}

/*
 * Models a dish record of a shop: naming, category, pricing, sale and cashier flags, packing fee,
 * unit and shortcut code. Each accessor only reads or writes its field, and toString joins every
 * field into one line for logging. The class is Serializable, and every field is a String, a
 * primitive, or a boxed Integer, Long or Boolean, so an instance can be written with Java object
 * serialization as it stands.
 */
package com.talvilia.cashpos.db.entity;

import java.io.Serializable;

/**
 * shopId and sort are primitive ints that start at 0; every other field starts null, price
 * included, so callers that unbox them must check for null first.
 */
public class DishEntity implements Serializable {


    /**
     * id is a Long, the same type as DishMealSetEntity.dishId and DishListCacheEntity.id, so those
     * can be compared with equals without conversion.
     */
    private Long id;

    private int shopId;

    private Integer categoryId;

    private String dishName;

    private String pinYin;

    private String imageUrl;

    /**
     * onSale, used and recommend are boxed Booleans; testing one directly in an if unboxes it and
     * throws NullPointerException when it is unset.
     */
    private Boolean onSale;

    private Boolean used;

    private int sort;

    private Boolean recommend;

    private Integer type;

    private Integer dishPackageFee;

    /**
     * price is a nullable Integer here, but DishListCacheEntity.setPrice takes an int, so passing
     * a null price there throws NullPointerException on unboxing.
     */
    private Integer price;

    private String description;

    /**
     * periodSettingFlag, soldOutFlag and boxFlag are Integer codes rather than Booleans; this
     * class assigns no meaning to their values.
     */
    private Integer periodSettingFlag;


    private Integer soldOutFlag;

    /**
     * The cashier price-change and manual-discount switches are boxed Booleans, null until
     * assigned.
     */
    private Boolean cashierChangePriceFlag;

    private Boolean cashierManualDiscountFlag;

    private Integer boxFlag;

    /**
     * miniCopiesCount is stored as given, with no lower bound enforced here.
     */
    private Integer miniCopiesCount;

    private String shortcutCode;

    private Integer unitId;

    private Boolean weighDishFlag;

    private Boolean saleBindMeal;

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

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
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

    public Boolean getUsed() {
        return used;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getDishPackageFee() {
        return dishPackageFee;
    }

    public void setDishPackageFee(Integer dishPackageFee) {
        this.dishPackageFee = dishPackageFee;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSoldOutFlag() {
        return soldOutFlag;
    }

    public void setSoldOutFlag(Integer soldOutFlag) {
        this.soldOutFlag = soldOutFlag;
    }

    public Integer getPeriodSettingFlag() {
        return periodSettingFlag;
    }

    /**
     * Same unboxing concern as price: DishListCacheEntity.setPeriodSettingFlag takes an int, so a
     * null value from this field fails there.
     */
    public void setPeriodSettingFlag(Integer periodSettingFlag) {
        this.periodSettingFlag = periodSettingFlag;
    }

    public Integer getBoxFlag() {
        return boxFlag;
    }

    public void setBoxFlag(Integer boxFlag) {
        this.boxFlag = boxFlag;
    }

    public String getShortcutCode() {
        return shortcutCode;
    }

    public void setShortcutCode(String shortcutCode) {
        this.shortcutCode = shortcutCode;
    }

    public Integer getMiniCopiesCount() {
        return miniCopiesCount;
    }

    public void setMiniCopiesCount(Integer miniCopiesCount) {
        this.miniCopiesCount = miniCopiesCount;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public Boolean getCashierChangePriceFlag() {
        return cashierChangePriceFlag;
    }

    public void setCashierChangePriceFlag(Boolean cashierChangePriceFlag) {
        this.cashierChangePriceFlag = cashierChangePriceFlag;
    }

    public Boolean getCashierManualDiscountFlag() {
        return cashierManualDiscountFlag;
    }

    public void setCashierManualDiscountFlag(Boolean cashierManualDiscountFlag) {
        this.cashierManualDiscountFlag = cashierManualDiscountFlag;
    }

    public Boolean getWeighDishFlag() {
        return weighDishFlag;
    }

    public void setWeighDishFlag(Boolean weighDishFlag) {
        this.weighDishFlag = weighDishFlag;
    }

    public Boolean getSaleBindMeal() {
        return saleBindMeal;
    }

    public void setSaleBindMeal(Boolean saleBindMeal) {
        this.saleBindMeal = saleBindMeal;
    }

    @Override
    public String toString() {
        // Prints recommend before sort, unlike the declaration order, so log lines follow this
        // sequence.
        return "DishEntity{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", categoryId=" + categoryId +
                ", dishName='" + dishName + '\'' +
                ", pinYin='" + pinYin + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", onSale=" + onSale +
                ", used=" + used +
                ", recommend=" + recommend +
                ", sort=" + sort +
                ", type=" + type +
                ", dishPackageFee=" + dishPackageFee +
                ", price=" + price +
                ", description='" + description + '\'' +
                ", periodSettingFlag=" + periodSettingFlag +
                ", soldOutFlag=" + soldOutFlag +
                ", cashierChangePriceFlag=" + cashierChangePriceFlag +
                ", cashierManualDiscountFlag=" + cashierManualDiscountFlag +
                ", boxFlag=" + boxFlag +
                ", miniCopiesCount=" + miniCopiesCount +
                ", shortcutCode='" + shortcutCode + '\'' +
                ", unitId=" + unitId +
                ", weighDishFlag=" + weighDishFlag +
                ", saleBindMeal=" + saleBindMeal +
                '}';
    }

}

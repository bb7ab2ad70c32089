/*
 * Holds one flavour-detail row for a dish, with boxed fields that may each be null and no logic
 * beyond getters and setters.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

/**
 * 菜品关联的口味明细（按菜品批量查询的结果行）
 */
public class BatchDishFlavorDetailDTO {

    private Integer id;

    private String flavorName;

    private Integer detailId;

    private String detailName;

    /**
     * Unlike the Integer ids in this row, this one is a Long, and Long.equals on an Integer is
     * always false, so match it against a Long.
     */
    private Long dishId;

    /**
     * Stored as a boxed Integer rather than a Boolean, so a caller compares the number and must
     * check for null before unboxing.
     */
    private Integer isMust;

    /**
     * Same boxed-Integer form as isMust; unboxing a null here throws NullPointerException.
     */
    private Integer isMulti;

    /**
     * Same boxed-Integer form as the two flags above.
     */
    private Integer isDefault;

    /**
     * Boxed as well; reading it into an int without a null check throws when the server left it
     * out.
     */
    private Integer maxFlavor;

    private Integer extraPriceType;

    /**
     * Held as a Long while extraPriceType is an Integer, so arithmetic with Integer prices
     * elsewhere widens to long.
     */
    private Long extraPrice;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFlavorName() {
        return flavorName;
    }

    public void setFlavorName(String flavorName) {
        this.flavorName = flavorName;
    }

    public Integer getDetailId() {
        return detailId;
    }

    public void setDetailId(Integer detailId) {
        this.detailId = detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public Integer getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Integer isMulti) {
        this.isMulti = isMulti;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getMaxFlavor() {
        return maxFlavor;
    }

    public void setMaxFlavor(Integer maxFlavor) {
        this.maxFlavor = maxFlavor;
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
}

/*
 * Plain holder for one dish_category row with no logic; getters and setters read and write the
 * fields directly.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 菜品分类（dish_category 表）
 */
public class DishCategoryEntity {

    /**
     * Boxed, so id and shopId are null until set.
     */
    private Integer id;

    private Integer shopId;

    private String categoryName;

    private Boolean preset;

    /**
     * Primitive, so an unset sort reads 0 rather than null, unlike the other fields.
     */
    private int sort;

    /**
     * recommendFlag, mustChooseFlag and preset are Boolean and may be null; unboxing one into a
     * boolean without a null check throws NullPointerException.
     */
    private Boolean recommendFlag;

    private Boolean mustChooseFlag;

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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Boolean getPreset() {
        return preset;
    }

    public void setPreset(Boolean preset) {
        this.preset = preset;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Boolean getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public Boolean getMustChooseFlag() {
        return mustChooseFlag;
    }

    public void setMustChooseFlag(Boolean mustChooseFlag) {
        this.mustChooseFlag = mustChooseFlag;
    }
}

/*
 * Holds one pairing, within a shop, of a region and a category that cannot be sold in it. A region
 * barred from several categories therefore has several rows. All ids are boxed Integer, so a row
 * built without a region or category reads null, not 0.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 区域不可售分类（regional_rel_category 表）
 */
public class RegionalRelCategoryEntity {

    private Integer id;

    private Integer shopId;

    private Integer regionalId;

    private Integer unableSaleCategoryId;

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

    public Integer getRegionalId() {
        return regionalId;
    }

    public void setRegionalId(Integer regionalId) {
        this.regionalId = regionalId;
    }

    public Integer getUnableSaleCategoryId() {
        return unableSaleCategoryId;
    }

    public void setUnableSaleCategoryId(Integer unableSaleCategoryId) {
        this.unableSaleCategoryId = unableSaleCategoryId;
    }
}

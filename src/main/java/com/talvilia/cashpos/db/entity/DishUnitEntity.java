/*
 * Holds one unit name of a shop with its sort position and two flags. sort is a primitive int, so
 * an unset sort reads 0 and sorts together with real zeros. The flags are boxed and may be null,
 * and unboxing a null one into a boolean throws NullPointerException, so Boolean.TRUE.equals is
 * the null-tolerant test.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 菜品单位（dish_unit 表）
 */
public class DishUnitEntity {

    private Integer id;

    private Integer shopId;

    private String unitName;

    private int sort;

    private Boolean preset;

    private Boolean weighDishFlag;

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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Boolean getPreset() {
        return preset;
    }

    public void setPreset(Boolean preset) {
        this.preset = preset;
    }

    public Boolean getWeighDishFlag() {
        return weighDishFlag;
    }

    public void setWeighDishFlag(Boolean weighDishFlag) {
        this.weighDishFlag = weighDishFlag;
    }
}

/*
 * Carries the fields for adding or editing a temporary dish, all set through one constructor and
 * readable or replaceable through getters and setters.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import java.util.List;

/**
 * 新增或修改临时菜；id 为空时新增
 */
public class AddOrEditTempDishDTO {

    /**
     * A String, while the category and unit ids are Integer, so the two kinds of id are not
     * interchangeable.
     */
    private String id;

    private String dishName;

    private Integer categoryId;

    /**
     * Boxed Integer; a null here throws on unboxing, and large totals of price times count can
     * overflow int.
     */
    private Integer price;

    private Integer count;

    /**
     * Kept as the very list passed in, not a copy, so later changes by the caller show in this
     * object and the getter hands the same list back.
     */
    private List<Integer> stallIdList;

    private Integer unitId;

    /**
     * Every field must be given here in the order id, dishName, categoryId, price, count,
     * stallIdList, unitId; there is no empty constructor, so swapping two same-typed arguments
     * goes unnoticed.
     */
    public AddOrEditTempDishDTO(String id, String dishName, Integer categoryId, Integer price, Integer count,
                                List<Integer> stallIdList, Integer unitId) {
        this.id = id;
        this.dishName = dishName;
        this.categoryId = categoryId;
        this.price = price;
        this.count = count;
        this.stallIdList = stallIdList;
        this.unitId = unitId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Integer> getStallIdList() {
        return stallIdList;
    }

    public void setStallIdList(List<Integer> stallIdList) {
        this.stallIdList = stallIdList;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }
}

/*
 * Holds one add-on row for a dish, with boxed fields that may each be null and no logic beyond
 * getters and setters.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

/**
 * 菜品关联的加料（按菜品批量查询的结果行）
 */
public class BatchSideDTO {

    private Integer id;

    private String dishName;

    /**
     * An Integer, so adding many prices can overflow int unless the sum is widened.
     */
    private Integer price;

    /**
     * Pairs with sideLimitCount below; a null flag throws if it is unboxed in a condition.
     */
    private Boolean sideLimitCountFlag;

    private Integer sideLimitCount;

    /**
     * A Long, unlike the Integer id above, so match it with a Long value.
     */
    private Long dishId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Boolean getSideLimitCountFlag() {
        return sideLimitCountFlag;
    }

    public void setSideLimitCountFlag(Boolean sideLimitCountFlag) {
        this.sideLimitCountFlag = sideLimitCountFlag;
    }

    public Integer getSideLimitCount() {
        return sideLimitCount;
    }

    public void setSideLimitCount(Integer sideLimitCount) {
        this.sideLimitCount = sideLimitCount;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }
}

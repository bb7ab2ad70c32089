/*
 * Plain data holder for one item within a named group: dish and size ids, their names, a price, a
 * count and the group name, with a toString that prints them all. Every numeric field is boxed, so
 * any of them may be null until set. Unboxing a null field in arithmetic throws a
 * NullPointerException, so callers combining price and count must check both first. String fields
 * print as "null" in toString when unset.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

public class CashierMealSetInfoDTO {
    private Long dishId;
    private Long sizeId;
    private String dishName;
    private String sizeName;
    private Integer price;
    private Integer count;
    private String groupName;  //每组名称

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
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

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return "CashierMealSetInfoDTO{" +
                "dishId=" + dishId +
                ", sizeId=" + sizeId +
                ", dishName='" + dishName + '\'' +
                ", sizeName='" + sizeName + '\'' +
                ", price=" + price +
                ", count=" + count +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}

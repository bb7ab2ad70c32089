/*
 * Represents one dish offered in a meal-set group, with these fields: the group name and allowed
 * count, the dish and size by name and id, and a price. It also has flavor, preparation and side
 * selections, a quantity, a sold-out flag and a flag for filtering by time period. Every field is
 * a boxed type or list with no default, so any of them can be null until set. Names and ids are
 * kept in separate lists, such as sideList beside sideIdList, and nothing in this class keeps
 * their lengths or order in step. Instances are grouped by MealSetTieInSaleSetResp and listed in
 * MealSetConfDTO.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

public class MealSetResp {

    private String dishGroupName;
    private Integer validNumber;
    /**
     * Each display name sits next to its id (dishName with dishId, sizeName with sizeId), and the
     * two are set independently.
     */
    private String dishName;
    private Long dishId;
    private String sizeName;
    private Long sizeId;
    /**
     * An Integer amount. The class does no arithmetic on it and applies no unit or range.
     */
    private Integer price;
    /**
     * Holds text entries while flavorDetailIdList holds ids. A caller that pairs them by index
     * must fill both in the same order.
     */
    private List<String> flavorDetailList;
    private List<Integer> flavorDetailIdList;
    /**
     * Flavor ids and flavor-detail ids are separate lists with no link between them in this class.
     */
    private List<Integer> flavorIdList;
    private Integer count;
    private List<String> sideList;
    private List<Integer> sideIdList;
    /**
     * An Integer flag rather than a boolean, so it may also be null.
     */
    private Integer soldOutFlag;
    //是否分时段过滤菜品
    private Integer periodSettingFlag;


    public String getDishGroupName() {
        return dishGroupName;
    }

    public void setDishGroupName(String dishGroupName) {
        this.dishGroupName = dishGroupName;
    }

    public Integer getValidNumber() {
        return validNumber;
    }

    public void setValidNumber(Integer validNumber) {
        this.validNumber = validNumber;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public List<String> getFlavorDetailList() {
        return flavorDetailList;
    }

    public void setFlavorDetailList(List<String> flavorDetailList) {
        this.flavorDetailList = flavorDetailList;
    }

    public List<Integer> getFlavorDetailIdList() {
        return flavorDetailIdList;
    }

    public void setFlavorDetailIdList(List<Integer> flavorDetailIdList) {
        this.flavorDetailIdList = flavorDetailIdList;
    }

    public List<Integer> getFlavorIdList() {
        return flavorIdList;
    }

    public void setFlavorIdList(List<Integer> flavorIdList) {
        this.flavorIdList = flavorIdList;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<String> getSideList() {
        return sideList;
    }

    public void setSideList(List<String> sideList) {
        this.sideList = sideList;
    }

    public List<Integer> getSideIdList() {
        return sideIdList;
    }

    public void setSideIdList(List<Integer> sideIdList) {
        this.sideIdList = sideIdList;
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

    public void setPeriodSettingFlag(Integer periodSettingFlag) {
        this.periodSettingFlag = periodSettingFlag;
    }

    /**
     * Lists every field, and nested lists are printed through their own toString.
     */
    @Override
    public String toString() {
        return "MealSetResp{" +
                "dishGroupName='" + dishGroupName + '\'' +
                ", validNumber=" + validNumber +
                ", dishName='" + dishName + '\'' +
                ", dishId=" + dishId +
                ", sizeName='" + sizeName + '\'' +
                ", sizeId=" + sizeId +
                ", price=" + price +
                ", flavorDetailList=" + flavorDetailList +
                ", flavorDetailIdList=" + flavorDetailIdList +
                ", flavorIdList=" + flavorIdList +
                ", count=" + count +
                ", sideList=" + sideList +
                ", sideIdList=" + sideIdList +
                ", soldOutFlag=" + soldOutFlag +
                ", periodSettingFlag=" + periodSettingFlag +
                '}';
    }
}

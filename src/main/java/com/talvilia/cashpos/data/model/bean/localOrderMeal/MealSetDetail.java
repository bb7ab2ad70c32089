/*
 * Describes one dish choice inside a meal-set group. It holds the group id and name, how many
 * dishes the group allows, and the chosen dish and size. It also holds flavor, preparation and
 * side selections, a quantity, and flags for required, default, fixed and repeatable choice and
 * for an add-on price. Ids and counts are stored as primitives while the accessors use boxed
 * types, so values are boxed on read and unboxed on write. The selection lists have no default and
 * stay null until set, whereas the group name starts as an empty string.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

public class MealSetDetail {

    //组Id
    private long id;
    //组名
    private String dishGroupName = "";
    //可点菜品数量
    private int validNumber;
    //菜品Id
    private long dishId;
    //规格ID
    private long sizeId;
    //口味列表
    private List<Integer> flavorIdList;
    //做法列表
    private List<Integer> flavorDetailIdList;
    //数量
    private int count;
    //配菜列表
    private List<Integer> sideIdList;
    //必选
    private boolean mustChoose;

    /**
     * Marks whether this choice is selected by default. Like the other boolean flags, it starts as
     * false.
     */
    private boolean defaultChoose;
    //选固定的
    private boolean fixedDishGroupFlag;
    // 是否可以重复选择
    private boolean repeatChoose;

    /**
     * Boxed, unlike the other numeric fields, so it is the one number here that can be absent
     * (null until set). Whether it applies is kept separately in addPriceFlag.
     */
    private Integer addPrice;
    // 当前是否可以附加这个加价
    private boolean addPriceFlag;


    public boolean isRepeatChoose() {
        return repeatChoose;
    }

    public void setRepeatChoose(boolean repeatChoose) {
        this.repeatChoose = repeatChoose;
    }

    public boolean isFixedDishGroupFlag() {
        return fixedDishGroupFlag;
    }

    public void setFixedDishGroupFlag(boolean fixedDishGroupFlag) {
        this.fixedDishGroupFlag = fixedDishGroupFlag;
    }

    public boolean isDefaultChoose() {
        return defaultChoose;
    }

    public void setDefaultChoose(boolean defaultChoose) {
        this.defaultChoose = defaultChoose;
    }

    public boolean isMustChoose() {
        return mustChoose;
    }

    public void setMustChoose(boolean mustChoose) {
        this.mustChoose = mustChoose;
    }

    /**
     * Returns the primitive id boxed into a Long, so it never returns null, and an unset id reads
     * as 0.
     */
    public Long getId() {
        return id;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     * The same holds for setValidNumber, setDishId, setSizeId and setCount.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getDishGroupName() {
        return dishGroupName;
    }

    public void setDishGroupName(String dishGroupName) {
        this.dishGroupName = dishGroupName;
    }

    /**
     * A boxed view of a primitive int, so an unset value reads as 0, not null.
     */
    public Integer getValidNumber() {
        return validNumber;
    }

    public void setValidNumber(Integer validNumber) {
        this.validNumber = validNumber;
    }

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

    public List<Integer> getFlavorIdList() {
        return flavorIdList;
    }

    public void setFlavorIdList(List<Integer> flavorIdList) {
        this.flavorIdList = flavorIdList;
    }

    public List<Integer> getFlavorDetailIdList() {
        return flavorDetailIdList;
    }

    public void setFlavorDetailIdList(List<Integer> flavorDetailIdList) {
        this.flavorDetailIdList = flavorDetailIdList;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Integer> getSideIdList() {
        return sideIdList;
    }

    public void setSideIdList(List<Integer> sideIdList) {
        this.sideIdList = sideIdList;
    }

    public Integer getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(Integer addPrice) {
        this.addPrice = addPrice;
    }

    public boolean isAddPriceFlag() {
        return addPriceFlag;
    }

    public void setAddPriceFlag(boolean addPriceFlag) {
        this.addPriceFlag = addPriceFlag;
    }

    /**
     * Prints the ids, counts, lists and selection flags. addPrice, addPriceFlag and
     * fixedDishGroupFlag are not part of the text.
     */
    @Override
    public String toString() {
        return "MealSetDetail{" +
                "id=" + id +
                ", dishGroupName='" + dishGroupName + '\'' +
                ", validNumber=" + validNumber +
                ", dishId=" + dishId +
                ", sizeId=" + sizeId +
                ", flavorIdList=" + flavorIdList +
                ", flavorDetailIdList=" + flavorDetailIdList +
                ", count=" + count +
                ", sideIdList=" + sideIdList +
                ",defaultChoose= "+ defaultChoose +
                ",repeatChoose= " + repeatChoose +
                ",mustChoose= " + mustChoose +
                ",defaultChoose= " + defaultChoose +
                '}';
    }
}

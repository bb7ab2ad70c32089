/*
 * Request body for adding a dish to a shopping cart. It names the cart, the chosen size, flavour
 * detail ids, selected meal-set items and how many portions to add, plus flags for dish kind and
 * how the quantity was entered. All fields are plain mutable properties with no validation, so the
 * boxed Long, Integer and List fields may be null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet;

import java.util.List;

/**
 * 购物车添加菜品
 */
public class AddShCartDishDTO {
    //购物车id
    private Long shopCarId;
    //菜品尺寸
    private Long sizeId;
    //口味
    private List<Integer> flavorDetailIdList;
    //搭配菜品
    private List<SelectedMealSet> selectableIdList;
    //需要加的份数
    private Integer count;
    //是否是第一次下単
    private boolean isNecessityDish;
    //菜品标识，1为客单价菜品，其他为普通菜品
    private Integer needDishType;

    //云喇叭的识别码 码上餐厅-掃码上餐->扫桌台码的时候，为了区分唯一性 ps:目前只有码上餐厅扫码点餐会用到
    private String      qrCodeNo;
    //是否是加价菜
    private boolean     fixedDishFlag;
    //1：点击添加 2：输入数字
    private int multiple;

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(Long shopCarId) {
        this.shopCarId = shopCarId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public List<Integer> getFlavorDetailIdList() {
        return flavorDetailIdList;
    }

    public void setFlavorDetailIdList(List<Integer> flavorDetailIdList) {
        this.flavorDetailIdList = flavorDetailIdList;
    }

    public List<SelectedMealSet> getSelectableIdList() {
        return selectableIdList;
    }

    public void setSelectableIdList(List<SelectedMealSet> selectableIdList) {
        this.selectableIdList = selectableIdList;
    }

    /**
     * Boxed, so an unset count reads as null rather than 0.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * The accessor pair isNecessityDish/setNecessityDish makes the JavaBean property name
     * necessityDish, not isNecessityDish, for tools that bind by bean naming.
     */
    public boolean isNecessityDish() {
        return isNecessityDish;
    }

    public void setNecessityDish(boolean necessityDish) {
        isNecessityDish = necessityDish;
    }

    public Integer getNeedDishType() {
        return needDishType;
    }

    public void setNeedDishType(Integer needDishType) {
        this.needDishType = needDishType;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public boolean isFixedDishFlag() {
        return fixedDishFlag;
    }

    public void setFixedDishFlag(boolean fixedDishFlag) {
        this.fixedDishFlag = fixedDishFlag;
    }

    /**
     * Holds 1 or 2 as the field comment describes; as a primitive int it reads 0 if never set.
     */
    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}

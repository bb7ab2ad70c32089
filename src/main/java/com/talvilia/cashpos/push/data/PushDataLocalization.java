/*
 * Carries a localized business push: its data kind, device type, shop, text and table numbers.
 * Fields are plain values with getters and setters. The one derived check is isRefreshTable, which
 * reads businessType.
 */
package com.talvilia.cashpos.push.data;

import java.util.List;

/**
 * Description 本地化业务推送数据
 */
public class PushDataLocalization {
    /**
     * The no-arg constructor leaves this at -1, and it stays -1 until setDataType or the full
     * constructor assigns another value.
     */
    private int dataType = -1;      //判断是交易类型还是桌台的类型
    private int zzgDeviceType;      //智掌柜设备类型
    private int shopId;             //门店Id
    private String title;           //推送标题
    private String content;         //推送内容
    private List<Integer> tableNumList;     //桌台号列表
    /**
     * No setter or constructor assigns this field. Through this class's own methods it stays 0,
     * which makes isRefreshTable false.
     */
    private int businessType;       //业务类型，1 表示刷新桌台

    public PushDataLocalization() {
    }

    /**
     * The list is stored as given, so later changes made through the caller's reference show
     * through getTableNumList.
     */
    public PushDataLocalization(int dataType, int zzgDeviceType, int shopId, String title, String content, List<Integer> tableNumList) {
        this.dataType = dataType;
        this.zzgDeviceType = zzgDeviceType;
        this.shopId = shopId;
        this.title = title;
        this.content = content;
        this.tableNumList = tableNumList;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getZzgDeviceType() {
        return zzgDeviceType;
    }

    public void setZzgDeviceType(int zzgDeviceType) {
        this.zzgDeviceType = zzgDeviceType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Integer> getTableNumList() {
        return tableNumList;
    }

    public void setTableNumList(List<Integer> tableNumList) {
        this.tableNumList = tableNumList;
    }

    public boolean isRefreshTable() {
        return businessType == 1;
    }
}

/*
 * Read-only payload of an order-refresh push: two flags, a take number and a shop id, exposed
 * through getters with no setters. The booleans stay false unless something assigns them.
 */
package com.talvilia.cashpos.push.data;

/**
 * Description 桌台/快餐刷新推送数据 (type 256): which lists changed on another device and, for a fast
 * order, the take number it used.
 */
public class PushDataOrderRefresh {
    private boolean tableRefresh;       //桌台列表需刷新
    private boolean fastOrderRefresh;   //快餐取餐号已变
    private String takeNo;              //最新取餐号
    private String shopId;              //门店ID

    public boolean isTableRefresh() {
        return tableRefresh;
    }

    public boolean isFastOrderRefresh() {
        return fastOrderRefresh;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public String getShopId() {
        return shopId;
    }
}

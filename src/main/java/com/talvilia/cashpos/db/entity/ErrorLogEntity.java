/*
 * Carries one error-log record: the device and app build that reported it, the merchant and shop,
 * a title, the stack text, the time, a level and whether it was logged offline. It is a plain bean
 * with paired getters and setters and no logic of its own.
 */
package com.talvilia.cashpos.db.entity;

import java.io.Serializable;

/**
 * 错误日志
 */
public class ErrorLogEntity implements Serializable {

    /**
     * id is a nullable Integer and stays null until set, while offlineFlag and errorLevel are
     * primitives that default to false and 0 when never assigned.
     */
    private Integer id;//主键
    private String deviceSN;//设备sn码
    private String appPackageName;//app 包名
    private String appVersion;//app version
    private String merchantId;//商户号
    private String shopId;//门店号
    private String errorTitle;//错误标题
    private String errorMsg;//错误堆栈
    private Long errorTime;//错误时间
    private boolean offlineFlag;//是否离线日志
    private int errorLevel;//错误级别

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Long getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(Long errorTime) {
        this.errorTime = errorTime;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * shopId is a String here, unlike the Integer shopId in DishSizeEntity and PeriodDishSetting,
     * so code that moves values between them has to format or parse it.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The is-prefix getter follows the JavaBean naming convention for primitive boolean
     * properties.
     */
    public boolean isOfflineFlag() {
        return offlineFlag;
    }

    public void setOfflineFlag(boolean offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    public int getErrorLevel() {
        return errorLevel;
    }

    public void setErrorLevel(int errorLevel) {
        this.errorLevel = errorLevel;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }
}

/*
 * Holds one cashier sale activity record for a shop as a mutable bean. Each field has a plain
 * getter and setter that store and return the value as given, with no checks or conversion. Dates,
 * times, the channel and week lists, and the rule, time and invalid-date configurations all stay
 * as raw strings, so any parsing or format rules live in the code that reads them.
 */
package com.talvilia.cashpos.db.entity;

/**
 * Every field except cashierAutoSelect starts null, so callers must handle null for each boxed
 * Integer, Boolean and String here.
 */
public class CashierSaleActivityEntity {

    /**
     * Boxed Integer, so it stays null until a setter or mapper assigns it.
     */
    private Integer id;

    // 活动渠道列表
    private String activityChannelList;

    // 有效期结束时间
    private String activityEndDate;

    // 失效日期配置
    private String activityInvalidDateConfig;

    // 活动名
    private String activityName;

    // 活动规则配置
    private String activityRuleConfig;

    // 有效期开始时间
    private String activityStartDate;

    // 活动状态
    private Integer activityState;

    // 活动时间段配置
    private String activityTimeConfig;

    // 活动时间段类型
    private Integer activityTimeType;

    // 活动类型
    private Integer activityType;

    // 活动有效周
    private String activityValidWeekList;

    // 活动创建时间
    private String createTime;

    // 店铺ID
    private Integer shopId;

    // 活动最后一次修改时间
    private String updateTime;

    // 是否仅VIP独享
    private Boolean vipAuthorityOpen;

    // 收银默认选中该活动
    private Boolean cashierAutoSelect = false;

    /**
     * cashierAutoSelect is the only field with an initializer, so a new instance reports false
     * rather than null; the setter still accepts any Boolean, including null, which this getter
     * would then return.
     */
    public Boolean getCashierAutoSelect() {
        return cashierAutoSelect;
    }

    public void setCashierAutoSelect(Boolean cashierAutoSelect) {
        this.cashierAutoSelect = cashierAutoSelect;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The channel list is one string, not a collection, so callers must split it into entries
     * themselves.
     */
    public String getActivityChannelList() {
        return activityChannelList;
    }

    public void setActivityChannelList(String activityChannelList) {
        this.activityChannelList = activityChannelList;
    }

    /**
     * Start and end dates are plain strings with no parsing here, so nothing checks that the end
     * falls after the start.
     */
    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityInvalidDateConfig() {
        return activityInvalidDateConfig;
    }

    public void setActivityInvalidDateConfig(String activityInvalidDateConfig) {
        this.activityInvalidDateConfig = activityInvalidDateConfig;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityRuleConfig() {
        return activityRuleConfig;
    }

    public void setActivityRuleConfig(String activityRuleConfig) {
        this.activityRuleConfig = activityRuleConfig;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    /**
     * activityState, activityTimeType and activityType are Integer codes; this class gives no
     * meaning to their values and checks no range.
     */
    public Integer getActivityState() {
        return activityState;
    }

    public void setActivityState(Integer activityState) {
        this.activityState = activityState;
    }

    public String getActivityTimeConfig() {
        return activityTimeConfig;
    }

    public void setActivityTimeConfig(String activityTimeConfig) {
        this.activityTimeConfig = activityTimeConfig;
    }

    public Integer getActivityTimeType() {
        return activityTimeType;
    }

    public void setActivityTimeType(Integer activityTimeType) {
        this.activityTimeType = activityTimeType;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    /**
     * Like the channel list, the valid weeks are held as a single string rather than a list of
     * days.
     */
    public String getActivityValidWeekList() {
        return activityValidWeekList;
    }

    public void setActivityValidWeekList(String activityValidWeekList) {
        this.activityValidWeekList = activityValidWeekList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * vipAuthorityOpen is a boxed Boolean, so using it directly in a condition throws
     * NullPointerException when it was never set.
     */
    public Boolean getVipAuthorityOpen() {
        return vipAuthorityOpen;
    }

    public void setVipAuthorityOpen(Boolean vipAuthorityOpen) {
        this.vipAuthorityOpen = vipAuthorityOpen;
    }
}

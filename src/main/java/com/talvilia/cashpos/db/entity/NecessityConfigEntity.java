/*
 * Holds one necessity configuration of a shop: its name, state, type and rule codes, and the
 * schedule that says when it applies. The schedule is spread over an availability type code, a
 * start and end date, a week list and an open-time configuration. All of these are kept as raw
 * strings or bare codes that nothing here parses or validates. The dishes a configuration covers
 * are held apart, in NecessityConfigDishEntity rows that carry this id.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 必点菜配置（necessity_config 表）
 */
public class NecessityConfigEntity {

    private Long id;

    private Integer shopId;

    private Integer state;

    private String configName;

    private Integer type;

    private Integer rule;

    /**
     * A bare Integer code; this class does not define which of the date, week and open-time fields
     * each value brings into play.
     */
    private Integer availableTimeType;

    private String startDate;

    private String endDate;

    /**
     * availableWeekList and openTimeConf have the same names and String type as in
     * ServiceFeeInfoEntity, and both are kept unparsed here.
     */
    private String availableWeekList;

    private String openTimeConf;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRule() {
        return rule;
    }

    public void setRule(Integer rule) {
        this.rule = rule;
    }

    public Integer getAvailableTimeType() {
        return availableTimeType;
    }

    public void setAvailableTimeType(Integer availableTimeType) {
        this.availableTimeType = availableTimeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAvailableWeekList() {
        return availableWeekList;
    }

    public void setAvailableWeekList(String availableWeekList) {
        this.availableWeekList = availableWeekList;
    }

    public String getOpenTimeConf() {
        return openTimeConf;
    }

    public void setOpenTimeConf(String openTimeConf) {
        this.openTimeConf = openTimeConf;
    }
}

/*
 * Holds one service fee setting of a shop: its open status, name and type, a per-table amount and
 * a rate kept side by side, and when it applies. Nothing here picks between the amount and the
 * rate or checks that they agree with type. Validity and schedule sit in validType, the start and
 * end times, a week list and an open-time configuration, all kept unparsed. Exempt dishes are held
 * apart, in ServiceFeeIgnoreDishEntity rows whose serviceFeeId is this id.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 服务费档案（service_fee_config 表）
 */
public class ServiceFeeInfoEntity {

    private Integer id;

    private Integer shopId;

    private Integer openStatus;

    private String name;

    private Integer type;

    private Integer serviceFeePerTable;

    /**
     * An Integer, so a fractional rate can only be held here as a scaled whole number; this class
     * does not set the scale.
     */
    private Integer serviceFeeRate;

    private Integer validType;

    private String validStartTime;

    private String validEndTime;

    /**
     * Same names and String type as the schedule fields of NecessityConfigEntity, and equally
     * unparsed here.
     */
    private String availableWeekList;

    private String openTimeConf;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(Integer openStatus) {
        this.openStatus = openStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getServiceFeePerTable() {
        return serviceFeePerTable;
    }

    public void setServiceFeePerTable(Integer serviceFeePerTable) {
        this.serviceFeePerTable = serviceFeePerTable;
    }

    public Integer getServiceFeeRate() {
        return serviceFeeRate;
    }

    public void setServiceFeeRate(Integer serviceFeeRate) {
        this.serviceFeeRate = serviceFeeRate;
    }

    public Integer getValidType() {
        return validType;
    }

    public void setValidType(Integer validType) {
        this.validType = validType;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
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

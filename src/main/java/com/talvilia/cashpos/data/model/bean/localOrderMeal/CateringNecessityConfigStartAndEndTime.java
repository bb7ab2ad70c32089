/*
 * Holds an available period as start and end strings with no parsing or checks, so a null or an
 * end before the start passes through unchanged.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

/**
 * 必点菜配置的可用时段（HH:mm）
 */
public class CateringNecessityConfigStartAndEndTime {

    private String startTime;

    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

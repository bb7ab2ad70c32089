/*
 * Describes when a sale activity applies: a time type code, the valid weekdays as integers, a date
 * range, daily time windows and excluded date ranges. The outer class and its two static nested
 * classes are plain beans. Every value stays a raw string or integer, and nothing here checks
 * ranges, order or overlaps. All lists start null. The outer toString includes the nested lists,
 * which print through the nested classes' own toString.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

public class SaleActivityTimeConfigDTO {

    private Integer activityTimeType;

    /**
     * Weekday codes as integers. There is no deduplication or range check, so duplicates are kept
     * as given.
     */
    private List<Integer> activityValidWeekList;

    private String activityStartDate;

    private String activityEndDate;

    /**
     * Each entry is one start and end time pair within a day. The class treats an empty list and a
     * null list as different states.
     */
    private List<TimeConfig> timeConfigList;

    /**
     * Date ranges to leave out of the activity period, each given as a start string and an end
     * string.
     */
    private List<InvalidDateConfig> invalidDateConfigList;

    public Integer getActivityTimeType() {
        return activityTimeType;
    }

    public void setActivityTimeType(Integer activityTimeType) {
        this.activityTimeType = activityTimeType;
    }

    public List<Integer> getActivityValidWeekList() {
        return activityValidWeekList;
    }

    public void setActivityValidWeekList(List<Integer> activityValidWeekList) {
        this.activityValidWeekList = activityValidWeekList;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public List<TimeConfig> getTimeConfigList() {
        return timeConfigList;
    }

    public void setTimeConfigList(List<TimeConfig> timeConfigList) {
        this.timeConfigList = timeConfigList;
    }

    public List<InvalidDateConfig> getInvalidDateConfigList() {
        return invalidDateConfigList;
    }

    public void setInvalidDateConfigList(List<InvalidDateConfig> invalidDateConfigList) {
        this.invalidDateConfigList = invalidDateConfigList;
    }

    @Override
    public String toString() {
        // Unlike the nested classes, this prints the date strings without quotes, so an unset date
        // and the text null look the same.
        return "SaleActivityTimeConfigDTO{" +
                "activityTimeType=" + activityTimeType +
                ", activityValidWeekList=" + activityValidWeekList +
                ", activityStartDate=" + activityStartDate +
                ", activityEndDate=" + activityEndDate +
                ", timeConfigList=" + timeConfigList +
                ", invalidDateConfigList=" + invalidDateConfigList +
                '}';
    }

    /**
     * One daily window. Both ends are free-form strings, so comparing or sorting windows needs
     * parsing outside this class.
     */
    public static class TimeConfig {

        private String activityStartTime;

        private String activityEndTime;

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        @Override
        public String toString() {
            // Wraps each value in single quotes, so an unset field shows as 'null' and an empty
            // string shows as ''.
            return "TimeConfig{" +
                    "activityStartTime='" + activityStartTime + '\'' +
                    ", activityEndTime='" + activityEndTime + '\'' +
                    '}';
        }
    }

    /**
     * One excluded date span. The start and end are stored independently, and nothing stops them
     * from being set in reverse order.
     */
    public static class InvalidDateConfig {

        private String activityInvalidStartDate;

        private String activityInvalidEndDate;

        public String getActivityInvalidStartDate() {
            return activityInvalidStartDate;
        }

        public void setActivityInvalidStartDate(String activityInvalidStartDate) {
            this.activityInvalidStartDate = activityInvalidStartDate;
        }

        public String getActivityInvalidEndDate() {
            return activityInvalidEndDate;
        }

        public void setActivityInvalidEndDate(String activityInvalidEndDate) {
            this.activityInvalidEndDate = activityInvalidEndDate;
        }

        @Override
        public String toString() {
            return "InvalidDateConfig{" +
                    "activityInvalidStartDate='" + activityInvalidStartDate + '\'' +
                    ", activityInvalidEndDate='" + activityInvalidEndDate + '\'' +
                    '}';
        }
    }
}

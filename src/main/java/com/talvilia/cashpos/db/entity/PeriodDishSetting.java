/*
 * Describes a named sales period of a shop and the dishes tied to it. Validity is set on several
 * levels: a date range, an excluded date range behind invalidTimeSwitch, the weekdays in
 * validWeekTime, and five meal windows (breakfast, lunch, dinner, midnight, tea), each with its
 * own start, end and switch. Free-form periods appear twice, once as raw JSON strings and once as
 * lists of TimeInterval, and the linked dishes appear both as RefDishInfo records and as bare ids.
 * The class only stores these values; nothing here parses or validates them, or keeps the paired
 * forms in step.
 */
package com.talvilia.cashpos.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID, so the JVM derives one from the fields, and changing
 * the field list makes earlier serialized instances unreadable. Serializing also needs the
 * elements of the four List fields to be serializable, which is why both nested types implement
 * Serializable.
 */
public class PeriodDishSetting implements Serializable {

    /**
     * id is a Long and shopId an Integer, the same types DishSizeEntity uses for these fields.
     */
    private Long id;//主键

    private Integer shopId;//门店id

    private String periodName;//时段名称

    /**
     * All dates and times are kept as Strings, so this class enforces no format, and any ordering
     * or range check has to parse them first.
     */
    private String validStartTime;//生效开始日期

    /**
     * The valid range and the invalid range are separate pairs of strings; nothing here keeps the
     * excluded range inside the valid one.
     */
    private String validEndTime;//生效结束日期

    private String invalidStartTime;//不生效开始日期

    private String invalidEndTime;//不生效结束日期

    /**
     * The switches are Integer rather than Boolean, so each one can also be null, alongside
     * whatever numbers callers use for on and off.
     */
    private Integer invalidTimeSwitch;//时段生效日期开关

    private String validWeekTime;//时段生效星期

    /**
     * validDayTimeSwitch sits beside the per-meal switches, but this class does not link them, so
     * changing one leaves the others as they are.
     */
    private Integer validDayTimeSwitch;//时段生效时间开关

    /**
     * Each meal window is a start string, an end string and an Integer switch. The same three
     * fields repeat for lunch, dinner, midnight and tea, and tea's fields are declared after the
     * JSON fields instead of next to the other meals.
     */
    private String validBreakfastStartTime;//早餐开始时间

    private String validBreakfastEndTime;//早餐结束时间

    private Integer validBreakfastTimeSwitch;//早餐开关

    private String validLunchStartTime;//午餐开始时间

    private String validLunchEndTime;//午餐结束时间

    private Integer validLunchTimeSwitch;//午餐开关

    private String validDinnerStartTime;//晚餐开始时间

    private String validDinnerEndTime;//晚餐结束时间

    private Integer validDinnerTimeSwitch;//晚餐开关

    private String validMidnightStartTime;//夜宵开始时间

    private String validMidnightEndTime;//夜宵结束时间

    private Integer validMidnightTimeSwitch;//夜宵开关

    /**
     * unavailableTimeJson and availableTimeJson hold the same kind of data as unavailableTimeList
     * and availableTimeList. Setting one form leaves the other unchanged, so code that updates one
     * must also update its partner.
     */
    private String unavailableTimeJson;//不生效的时间段

    private String availableTimeJson;//生效的时间段

    private Integer validTeaTimeSwitch;//下午茶开关

    private String validTeaStartTime;//下午茶开始时间

    private String validTeaEndTime;//下午茶结束时间

    /**
     * onSale is only stored and printed by this class and stays null until set.
     */
    private Integer onSale;

    /**
     * refDishList and dishIds are independent: filling one does not fill the other, so a caller
     * that needs ids after loading refDishList must pull them out through RefDishInfo.getDishId.
     */
    private List<RefDishInfo> refDishList;//底下的菜品信息

    private List<Long> dishIds;

    private List<TimeInterval> unavailableTimeList;//不可用的时间段

    private List<TimeInterval> availableTimeList;//可用的时间段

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

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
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

    public String getInvalidStartTime() {
        return invalidStartTime;
    }

    public void setInvalidStartTime(String invalidStartTime) {
        this.invalidStartTime = invalidStartTime;
    }

    public String getInvalidEndTime() {
        return invalidEndTime;
    }

    public void setInvalidEndTime(String invalidEndTime) {
        this.invalidEndTime = invalidEndTime;
    }

    public Integer getInvalidTimeSwitch() {
        return invalidTimeSwitch;
    }

    public void setInvalidTimeSwitch(Integer invalidTimeSwitch) {
        this.invalidTimeSwitch = invalidTimeSwitch;
    }

    public String getValidWeekTime() {
        return validWeekTime;
    }

    public void setValidWeekTime(String validWeekTime) {
        this.validWeekTime = validWeekTime;
    }

    public Integer getValidDayTimeSwitch() {
        return validDayTimeSwitch;
    }

    public void setValidDayTimeSwitch(Integer validDayTimeSwitch) {
        this.validDayTimeSwitch = validDayTimeSwitch;
    }

    public String getValidBreakfastStartTime() {
        return validBreakfastStartTime;
    }

    public void setValidBreakfastStartTime(String validBreakfastStartTime) {
        this.validBreakfastStartTime = validBreakfastStartTime;
    }

    public String getValidBreakfastEndTime() {
        return validBreakfastEndTime;
    }

    public void setValidBreakfastEndTime(String validBreakfastEndTime) {
        this.validBreakfastEndTime = validBreakfastEndTime;
    }

    public Integer getValidBreakfastTimeSwitch() {
        return validBreakfastTimeSwitch;
    }

    public void setValidBreakfastTimeSwitch(Integer validBreakfastTimeSwitch) {
        this.validBreakfastTimeSwitch = validBreakfastTimeSwitch;
    }

    public String getValidLunchStartTime() {
        return validLunchStartTime;
    }

    public void setValidLunchStartTime(String validLunchStartTime) {
        this.validLunchStartTime = validLunchStartTime;
    }

    public String getValidLunchEndTime() {
        return validLunchEndTime;
    }

    public void setValidLunchEndTime(String validLunchEndTime) {
        this.validLunchEndTime = validLunchEndTime;
    }

    public Integer getValidLunchTimeSwitch() {
        return validLunchTimeSwitch;
    }

    public void setValidLunchTimeSwitch(Integer validLunchTimeSwitch) {
        this.validLunchTimeSwitch = validLunchTimeSwitch;
    }

    public String getValidDinnerStartTime() {
        return validDinnerStartTime;
    }

    public void setValidDinnerStartTime(String validDinnerStartTime) {
        this.validDinnerStartTime = validDinnerStartTime;
    }

    public String getValidDinnerEndTime() {
        return validDinnerEndTime;
    }

    public void setValidDinnerEndTime(String validDinnerEndTime) {
        this.validDinnerEndTime = validDinnerEndTime;
    }

    public Integer getValidDinnerTimeSwitch() {
        return validDinnerTimeSwitch;
    }

    public void setValidDinnerTimeSwitch(Integer validDinnerTimeSwitch) {
        this.validDinnerTimeSwitch = validDinnerTimeSwitch;
    }

    public String getValidMidnightStartTime() {
        return validMidnightStartTime;
    }

    public void setValidMidnightStartTime(String validMidnightStartTime) {
        this.validMidnightStartTime = validMidnightStartTime;
    }

    public String getValidMidnightEndTime() {
        return validMidnightEndTime;
    }

    public void setValidMidnightEndTime(String validMidnightEndTime) {
        this.validMidnightEndTime = validMidnightEndTime;
    }

    public Integer getValidMidnightTimeSwitch() {
        return validMidnightTimeSwitch;
    }

    public void setValidMidnightTimeSwitch(Integer validMidnightTimeSwitch) {
        this.validMidnightTimeSwitch = validMidnightTimeSwitch;
    }

    public String getUnavailableTimeJson() {
        return unavailableTimeJson;
    }

    public void setUnavailableTimeJson(String unavailableTimeJson) {
        this.unavailableTimeJson = unavailableTimeJson;
    }

    public String getAvailableTimeJson() {
        return availableTimeJson;
    }

    public void setAvailableTimeJson(String availableTimeJson) {
        this.availableTimeJson = availableTimeJson;
    }

    public Integer getValidTeaTimeSwitch() {
        return validTeaTimeSwitch;
    }

    public void setValidTeaTimeSwitch(Integer validTeaTimeSwitch) {
        this.validTeaTimeSwitch = validTeaTimeSwitch;
    }

    public String getValidTeaStartTime() {
        return validTeaStartTime;
    }

    public void setValidTeaStartTime(String validTeaStartTime) {
        this.validTeaStartTime = validTeaStartTime;
    }

    public String getValidTeaEndTime() {
        return validTeaEndTime;
    }

    public void setValidTeaEndTime(String validTeaEndTime) {
        this.validTeaEndTime = validTeaEndTime;
    }

    public Integer getOnSale() {
        return onSale;
    }

    public void setOnSale(Integer onSale) {
        this.onSale = onSale;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * change this entity.
     */
    public List<RefDishInfo> getRefDishList() {
        return refDishList;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through this
     * entity; null is accepted.
     */
    public void setRefDishList(List<RefDishInfo> refDishList) {
        this.refDishList = refDishList;
    }

    public List<Long> getDishIds() {
        return dishIds;
    }

    public void setDishIds(List<Long> dishIds) {
        this.dishIds = dishIds;
    }

    public List<TimeInterval> getUnavailableTimeList() {
        return unavailableTimeList;
    }

    /**
     * Like the other list setters, keeps the reference it is given, so the TimeInterval objects
     * are shared with the caller.
     */
    public void setUnavailableTimeList(List<TimeInterval> unavailableTimeList) {
        this.unavailableTimeList = unavailableTimeList;
    }

    public List<TimeInterval> getAvailableTimeList() {
        return availableTimeList;
    }

    public void setAvailableTimeList(List<TimeInterval> availableTimeList) {
        this.availableTimeList = availableTimeList;
    }

    @Override
    public String toString() {
        // For the standard List implementations, the lists are printed through their elements' own
        // toString, so RefDishInfo and TimeInterval contents appear in full; null lists print as
        // null.
        return "PeriodDishSetting{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", periodName='" + periodName + '\'' +
                ", validStartTime='" + validStartTime + '\'' +
                ", validEndTime='" + validEndTime + '\'' +
                ", invalidStartTime='" + invalidStartTime + '\'' +
                ", invalidEndTime='" + invalidEndTime + '\'' +
                ", invalidTimeSwitch=" + invalidTimeSwitch +
                ", validWeekTime='" + validWeekTime + '\'' +
                ", validDayTimeSwitch=" + validDayTimeSwitch +
                ", validBreakfastStartTime='" + validBreakfastStartTime + '\'' +
                ", validBreakfastEndTime='" + validBreakfastEndTime + '\'' +
                ", validBreakfastTimeSwitch=" + validBreakfastTimeSwitch +
                ", validLunchStartTime='" + validLunchStartTime + '\'' +
                ", validLunchEndTime='" + validLunchEndTime + '\'' +
                ", validLunchTimeSwitch=" + validLunchTimeSwitch +
                ", validDinnerStartTime='" + validDinnerStartTime + '\'' +
                ", validDinnerEndTime='" + validDinnerEndTime + '\'' +
                ", validDinnerTimeSwitch=" + validDinnerTimeSwitch +
                ", validMidnightStartTime='" + validMidnightStartTime + '\'' +
                ", validMidnightEndTime='" + validMidnightEndTime + '\'' +
                ", validMidnightTimeSwitch=" + validMidnightTimeSwitch +
                ", unavailableTimeJson='" + unavailableTimeJson + '\'' +
                ", availableTimeJson='" + availableTimeJson + '\'' +
                ", validTeaTimeSwitch=" + validTeaTimeSwitch +
                ", validTeaStartTime='" + validTeaStartTime + '\'' +
                ", validTeaEndTime='" + validTeaEndTime + '\'' +
                ", onSale=" + onSale +
                ", refDishList=" + refDishList +
                ", dishIds=" + dishIds +
                ", unavailableTimeList=" + unavailableTimeList +
                ", availableTimeList=" + availableTimeList +
                '}';
    }

    /**
     * Static, so a RefDishInfo can be created without an enclosing PeriodDishSetting; it describes
     * one linked dish by id, name, size name and price-unit label.
     */
    public static class RefDishInfo implements Serializable {
        private Long dishId; //菜品id

        private String dishName; //菜品名称

        private String sizeName;//单位名称

        private String priceUnitLabelName; //价格单位

        public Long getDishId() {
            return dishId;
        }

        public void setDishId(Long dishId) {
            this.dishId = dishId;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public String getPriceUnitLabelName() {
            return priceUnitLabelName;
        }

        public void setPriceUnitLabelName(String priceUnitLabelName) {
            this.priceUnitLabelName = priceUnitLabelName;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes so that leading or trailing spaces stay
            // visible in the output.
            return "RefDishInfo{" +
                    "dishId=" + dishId +
                    ", dishName='" + dishName + '\'' +
                    ", sizeName='" + sizeName + '\'' +
                    ", priceUnitLabelName='" + priceUnitLabelName + '\'' +
                    '}';
        }
    }

    /**
     * A static nested pair of begin and end strings, used as the element type of
     * unavailableTimeList and availableTimeList.
     */
    public static class TimeInterval implements Serializable {
        /**
         * Neither bound is parsed or checked, so begin may come after end and either may be null.
         */
        private String beginTime; //开始时间

        private String endTime; //结束时间

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            return "TimeInterval{" +
                    "beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }
}

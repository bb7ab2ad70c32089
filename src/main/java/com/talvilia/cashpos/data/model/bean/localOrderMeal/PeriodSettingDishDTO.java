/*
 * Holds one sales-period setting for dishes as plain mutable fields that pass through two JSON
 * libraries and Bean Validation. Fastjson honours the @JSONField(serialize = false) marks, so id,
 * shopId, periodName, dishIds and dishId are read on parse but never written by fastjson. Jackson
 * applies the @JsonFormat patterns, which pin every date to the GMT+8 offset whatever the server
 * zone. A validator checks the required name, the valid-date pair and most on/off switches, and
 * @Valid cascades into the nested TimeInterval and RefDishInfo lists. No method compares one field
 * with another, so nothing here ensures a start precedes its end.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * @description：商品销售时段设置的信息
 **/

public class PeriodSettingDishDTO {

    @JSONField(serialize = false)
    private Long id;

    /**
     * Same fastjson-only exclusion as id.
     */
    @JSONField(serialize = false)
    private Integer shopId;

    /*销售时段名称*/
    @JSONField(serialize = false)
    @NotEmpty(message = "请至少输入时段名称")
    private String periodName;

    /** 有效日期-开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @NotNull(message = "有效日期开始时间不能为空")
    private Date validStartTime;
    /** 有效日期-结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @NotNull(message = "有效日期结束时间不能为空")
    private Date validEndTime;


    /** 不可使用日期 - 起始时间  */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date invalidStartTime;
    /** 不可使用日期 - 结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date invalidEndTime;

    /**  是否同意使用当前不可用时间*/
    @NotNull(message = "指定日期不可用时间开关不能为空")
    private Integer invalidTimeSwitch;

    /** 周有效时间 */
    private String validWeekTime;

    /**  是否同意使用当前全天的可用时间*/
    @NotNull(message = "全天是否有效开关不能为空")
    private Integer validDayTimeSwitch;

    /**早餐开始时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validBreakfastStartTime;

    /**早餐结束时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validBreakfastEndTime;

    /**是否同意使用当前早餐的可用时间*/
    @NotNull(message = "早餐时间是否有效开关不能为空")
    private Integer validBreakfastTimeSwitch;

    /**中餐开始时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validLunchStartTime;
    /**中餐结束时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validLunchEndTime;
    /**是否同意使用当前中餐的可用时间*/
    @NotNull(message = "中餐时间是否有效开关不能为空")
    private Integer validLunchTimeSwitch;

    /**晚餐开始时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validDinnerStartTime;

    /**晚餐结束时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validDinnerEndTime;

    /**是否同意使用当前晚餐的可用时间*/
    @NotNull(message = "晚餐时间是否有效开关不能为空")
    private Integer validDinnerTimeSwitch;

    /**夜宵开始时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validMidnightStartTime;
    /**夜宵结束时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validMidnightEndTime;
    /**是否同意使用夜宵的可用时间*/
    @NotNull(message = "夜宵时间是否有效开关不能为空")
    private Integer validMidnightTimeSwitch;


    /**关联菜品id*/
    @JSONField(serialize = false)
    private List<Long> dishIds;

    /**关联菜品集合*/
    @Valid
    private List<RefDishInfo> refDishList;


    /**关联的菜品id*/
    @JSONField(serialize = false)
    private Long dishId;

    /**是否同意使用当前茶歇的可用时间*/
    private Integer validTeaTimeSwitch;

    /**茶歇开始时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validTeaStartTime;

    /**茶歇结束时间*/
    @JsonFormat(pattern = "HH:mm:ss", timezone = "GMT+8")
    private Date validTeaEndTime;


    /**不可用时间段*/
    @Valid
    @Size(max = 20,message = "不可使用日期最多添加20个")
    private List<TimeInterval> unavailableTimeList;

    /**可用时间段*/
    @Valid
    @Size(max = 20,message = "可使用日期最多添加20个")
    private List<TimeInterval> availableTimeList;


    /**是否上架*/
    private Integer onSale;

    /**不可用时间段json*/
    private String unavailableTimeJson;
    /**可用时间段json*/
    private String availableTimeJson;


    public static class TimeInterval {
        /**
         * 开始时间
         */
        private String beginTime;

        /**
         * 结束时间
         */
        private String endTime;

        /**
         * Returns the raw string as set; this class never parses it or compares it with endTime.
         */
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
            // Both values are wrapped in single quotes, so an unset begin time prints as
            // beginTime='null'.
            return "TimeInterval{" +
                    "beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }

    //关联菜品信息
    public static class RefDishInfo {
        /** 商品id*/
        private Long dishId;

        /**商品名称*/
        private String dishName;

        /**商品规格名称*/
        private String sizeName;

        /**价格单位*/
        private String priceUnitLabelName;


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
            // The id is printed unquoted because it is a Long, while the three name fields are
            // quoted and show 'null' when unset.
            return "RefDishInfo{" +
                    "dishId=" + dishId +
                    ", dishName='" + dishName + '\'' +
                    ", sizeName='" + sizeName + '\'' +
                    ", priceUnitLabelName='" + priceUnitLabelName + '\'' +
                    '}';
        }
    }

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

    /**
     * The valid-date pair is day-level: Jackson reads and writes it as yyyy-MM-dd at GMT+8, so a
     * parsed value is midnight of that day at that offset, and any time part set in code is
     * dropped on output.
     */
    public Date getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(Date validStartTime) {
        this.validStartTime = validStartTime;
    }

    public Date getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(Date validEndTime) {
        this.validEndTime = validEndTime;
    }

    public Date getInvalidStartTime() {
        return invalidStartTime;
    }

    public void setInvalidStartTime(Date invalidStartTime) {
        this.invalidStartTime = invalidStartTime;
    }

    public Date getInvalidEndTime() {
        return invalidEndTime;
    }

    public void setInvalidEndTime(Date invalidEndTime) {
        this.invalidEndTime = invalidEndTime;
    }

    public Integer getInvalidTimeSwitch() {
        return invalidTimeSwitch;
    }

    public void setInvalidTimeSwitch(Integer invalidTimeSwitch) {
        this.invalidTimeSwitch = invalidTimeSwitch;
    }

    /**
     * Unconstrained string; nothing in this class defines or checks its format.
     */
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

    /**
     * The meal-window times use HH:mm:ss, so Jackson keeps only the time of day: parsing
     * "07:30:00" yields a Date on the epoch day at 07:30 GMT+8, and writing drops the date part
     * again.
     */
    public Date getValidBreakfastStartTime() {
        return validBreakfastStartTime;
    }

    public void setValidBreakfastStartTime(Date validBreakfastStartTime) {
        this.validBreakfastStartTime = validBreakfastStartTime;
    }

    public Date getValidBreakfastEndTime() {
        return validBreakfastEndTime;
    }

    public void setValidBreakfastEndTime(Date validBreakfastEndTime) {
        this.validBreakfastEndTime = validBreakfastEndTime;
    }

    public Integer getValidBreakfastTimeSwitch() {
        return validBreakfastTimeSwitch;
    }

    public void setValidBreakfastTimeSwitch(Integer validBreakfastTimeSwitch) {
        this.validBreakfastTimeSwitch = validBreakfastTimeSwitch;
    }

    public Date getValidLunchStartTime() {
        return validLunchStartTime;
    }

    public void setValidLunchStartTime(Date validLunchStartTime) {
        this.validLunchStartTime = validLunchStartTime;
    }

    public Date getValidLunchEndTime() {
        return validLunchEndTime;
    }

    public void setValidLunchEndTime(Date validLunchEndTime) {
        this.validLunchEndTime = validLunchEndTime;
    }

    public Integer getValidLunchTimeSwitch() {
        return validLunchTimeSwitch;
    }

    public void setValidLunchTimeSwitch(Integer validLunchTimeSwitch) {
        this.validLunchTimeSwitch = validLunchTimeSwitch;
    }

    public Date getValidDinnerStartTime() {
        return validDinnerStartTime;
    }

    public void setValidDinnerStartTime(Date validDinnerStartTime) {
        this.validDinnerStartTime = validDinnerStartTime;
    }

    public Date getValidDinnerEndTime() {
        return validDinnerEndTime;
    }

    public void setValidDinnerEndTime(Date validDinnerEndTime) {
        this.validDinnerEndTime = validDinnerEndTime;
    }

    public Integer getValidDinnerTimeSwitch() {
        return validDinnerTimeSwitch;
    }

    public void setValidDinnerTimeSwitch(Integer validDinnerTimeSwitch) {
        this.validDinnerTimeSwitch = validDinnerTimeSwitch;
    }

    public Date getValidMidnightStartTime() {
        return validMidnightStartTime;
    }

    public void setValidMidnightStartTime(Date validMidnightStartTime) {
        this.validMidnightStartTime = validMidnightStartTime;
    }

    public Date getValidMidnightEndTime() {
        return validMidnightEndTime;
    }

    public void setValidMidnightEndTime(Date validMidnightEndTime) {
        this.validMidnightEndTime = validMidnightEndTime;
    }

    public Integer getValidMidnightTimeSwitch() {
        return validMidnightTimeSwitch;
    }

    public void setValidMidnightTimeSwitch(Integer validMidnightTimeSwitch) {
        this.validMidnightTimeSwitch = validMidnightTimeSwitch;
    }

    /**
     * Fastjson reads this list but never writes it, as with id; the class does not derive dishIds,
     * refDishList or the single dishId from one another.
     */
    public List<Long> getDishIds() {
        return dishIds;
    }

    public void setDishIds(List<Long> dishIds) {
        this.dishIds = dishIds;
    }

    public List<RefDishInfo> getRefDishList() {
        return refDishList;
    }

    public void setRefDishList(List<RefDishInfo> refDishList) {
        this.refDishList = refDishList;
    }

    /**
     * Single id with the same fastjson-only exclusion as dishIds.
     */
    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Integer getValidTeaTimeSwitch() {
        return validTeaTimeSwitch;
    }

    public void setValidTeaTimeSwitch(Integer validTeaTimeSwitch) {
        this.validTeaTimeSwitch = validTeaTimeSwitch;
    }

    public Date getValidTeaStartTime() {
        return validTeaStartTime;
    }

    public void setValidTeaStartTime(Date validTeaStartTime) {
        this.validTeaStartTime = validTeaStartTime;
    }

    public Date getValidTeaEndTime() {
        return validTeaEndTime;
    }

    public void setValidTeaEndTime(Date validTeaEndTime) {
        this.validTeaEndTime = validTeaEndTime;
    }

    public List<TimeInterval> getUnavailableTimeList() {
        return unavailableTimeList;
    }

    public void setUnavailableTimeList(List<TimeInterval> unavailableTimeList) {
        this.unavailableTimeList = unavailableTimeList;
    }

    /**
     * Same 20-entry cap as unavailableTimeList, checked separately, so the two lists together can
     * hold up to 40 intervals.
     */
    public List<TimeInterval> getAvailableTimeList() {
        return availableTimeList;
    }

    public void setAvailableTimeList(List<TimeInterval> availableTimeList) {
        this.availableTimeList = availableTimeList;
    }

    /**
     * Has no constraint and, unlike id and the dish-id fields, is written by fastjson.
     */
    public Integer getOnSale() {
        return onSale;
    }

    public void setOnSale(Integer onSale) {
        this.onSale = onSale;
    }

    /**
     * The two JSON string fields are stored apart from the interval lists, and setting one does
     * not update the other.
     */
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

    /**
     * Dates print through Date.toString, which uses the JVM default zone rather than the GMT+8
     * used for JSON, so logged clock times can differ from the payload.
     */
    @Override
    public String toString() {
        return "PeriodSettingDishDTO{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", periodName='" + periodName + '\'' +
                ", validStartTime=" + validStartTime +
                ", validEndTime=" + validEndTime +
                ", invalidStartTime=" + invalidStartTime +
                ", invalidEndTime=" + invalidEndTime +
                ", invalidTimeSwitch=" + invalidTimeSwitch +
                ", validWeekTime='" + validWeekTime + '\'' +
                ", validDayTimeSwitch=" + validDayTimeSwitch +
                ", validBreakfastStartTime=" + validBreakfastStartTime +
                ", validBreakfastEndTime=" + validBreakfastEndTime +
                ", validBreakfastTimeSwitch=" + validBreakfastTimeSwitch +
                ", validLunchStartTime=" + validLunchStartTime +
                ", validLunchEndTime=" + validLunchEndTime +
                ", validLunchTimeSwitch=" + validLunchTimeSwitch +
                ", validDinnerStartTime=" + validDinnerStartTime +
                ", validDinnerEndTime=" + validDinnerEndTime +
                ", validDinnerTimeSwitch=" + validDinnerTimeSwitch +
                ", validMidnightStartTime=" + validMidnightStartTime +
                ", validMidnightEndTime=" + validMidnightEndTime +
                ", validMidnightTimeSwitch=" + validMidnightTimeSwitch +
                ", dishIds=" + dishIds +
                ", refDishList=" + refDishList +
                ", dishId=" + dishId +
                ", validTeaTimeSwitch=" + validTeaTimeSwitch +
                ", validTeaStartTime=" + validTeaStartTime +
                ", validTeaEndTime=" + validTeaEndTime +
                ", unavailableTimeList=" + unavailableTimeList +
                ", availableTimeList=" + availableTimeList +
                ", onSale=" + onSale +
                ", unavailableTimeJson='" + unavailableTimeJson + '\'' +
                ", availableTimeJson='" + availableTimeJson + '\'' +
                '}';
    }
}

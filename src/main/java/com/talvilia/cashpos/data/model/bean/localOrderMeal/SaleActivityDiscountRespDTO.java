/*
 * Carries one marketing activity with its reduction amount for the cart and maps it to the
 * SaleActivity the order screen shows, filling in defaults for missing values on the way.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity;

import java.time.LocalDate;

/**
 * 购物车可参与的营销活动及其优惠金额
 */
public class SaleActivityDiscountRespDTO {

    private Integer activityId;

    private Integer activityType;

    private String activityName;

    private String activityDesc;

    private Integer activityTimeType;

    /**
     * A java.time LocalDate, which convert2ClientBean turns into text.
     */
    private LocalDate startDate;

    private LocalDate endDate;

    /**
     * Boxed, so it may be null; the conversion below treats null as 0.
     */
    private Integer derateAmount;

    private Boolean needAutoSelect;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public Integer getActivityTimeType() {
        return activityTimeType;
    }

    public void setActivityTimeType(Integer activityTimeType) {
        this.activityTimeType = activityTimeType;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public Integer getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(Integer derateAmount) {
        this.derateAmount = derateAmount;
    }

    public Boolean getNeedAutoSelect() {
        return needAutoSelect;
    }

    public void setNeedAutoSelect(Boolean needAutoSelect) {
        this.needAutoSelect = needAutoSelect;
    }

    /**
     * The activity as the order screen lists it (dates as yyyy-MM-dd).
     */
    public SaleActivity convert2ClientBean() {
        // The id goes through String.valueOf, so 12 becomes "12" and a null id becomes the text
        // "null"; null dates become empty strings, a null time type or reduction becomes 0, and
        // activityType and needAutoSelect go through unchanged, nulls included.
        return new SaleActivity(activityName, String.valueOf(activityId), activityType, activityDesc,
                startDate == null ? "" : startDate.toString(), endDate == null ? "" : endDate.toString(),
                activityTimeType == null ? 0 : activityTimeType, derateAmount == null ? 0 : derateAmount, needAutoSelect);
    }
}

/*
 * Carries one sale activity's settings for a single dish size: which channels it runs on, its
 * purchase limit, its discount, its time rules and its per-item entries. It is a plain bean with
 * getters and setters and holds no logic. SpPriceConfDTO stores instances of it in a map keyed by
 * String. Its activity time type and its start and end dates repeat fields that the nested
 * SaleActivityTimeConfigDTO also holds, and nothing here keeps the two copies in step.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

public class SaleActivityDishInfoRespDTO {

    /**
     * Together with sizeId, this identifies the dish size the activity applies to. Both are boxed
     * and stay null until they are set.
     */
    private Long dishId;

    private Long sizeId;

    /**
     * Raw integer code; the class neither checks nor maps its values.
     */
    private Integer activityType;

    /**
     * Channel codes as integers. The list has no initializer, so it is null until set, unlike the
     * list fields of SpPriceConfDTO and StockConfDTO.
     */
    private List<Integer> activityChannelList;

    /**
     * Boxed Boolean paired with dishCountLimit, the same pair that
     * SaleActivityLimitPurchaseConfigDTO holds. It can be null as well as true or false, so a
     * caller that tests it must handle all three states.
     */
    private Boolean dishCountLimitType;

    private Integer dishCountLimit;

    /**
     * Nested time rules. Its own activityTimeType and date strings are separate copies of the
     * fields below, and the setters here do not update it.
     */
    private SaleActivityTimeConfigDTO activityTimeConfig;

    private Integer discountType;

    /**
     * The discount is an Integer rather than a decimal, and this class does not combine it with
     * discountType. The timeLimitFlag field that follows is a primitive, so it defaults to false
     * and can never be null.
     */
    private Integer discount;
    /**
     * 时段内有效
     */
    private boolean timeLimitFlag;

    /**
     * Boxed count with no bounds check. The sameDishFlag that follows is primitive like
     * timeLimitFlag, so a payload that omits it leaves false, not null.
     */
    private Integer maxNum;
    /**
     * 同类菜品优惠
     */
    private boolean sameDishFlag;
    /**
     * 规则说明
     */
    private List<String> ruleDesc;

    /**
     * Same name as the field in activityTimeConfig; the two are read and written independently.
     */
    private Integer activityTimeType;

    /**
     * Per-item details of the activity. The toString below leaves this list out, so logged output
     * shows no item entries.
     */
    private List<SaleActivityDishInfoItemRespDTO> saleActivityDishInfoItemRespDTOList;

    /**
     * Dates stay raw strings; nothing here parses them, checks their format or checks that the
     * start comes before the end.
     */
    private String activityStartDate;

    private String activityEndDate;

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public List<SaleActivityDishInfoItemRespDTO> getSaleActivityDishInfoItemRespDTOList() {
        return saleActivityDishInfoItemRespDTOList;
    }

    public void setSaleActivityDishInfoItemRespDTOList(List<SaleActivityDishInfoItemRespDTO> saleActivityDishInfoItemRespDTOList) {
        this.saleActivityDishInfoItemRespDTOList = saleActivityDishInfoItemRespDTOList;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public List<Integer> getActivityChannelList() {
        return activityChannelList;
    }

    public void setActivityChannelList(List<Integer> activityChannelList) {
        this.activityChannelList = activityChannelList;
    }

    public Boolean getDishCountLimitType() {
        return dishCountLimitType;
    }

    public void setDishCountLimitType(Boolean dishCountLimitType) {
        this.dishCountLimitType = dishCountLimitType;
    }

    public Integer getDishCountLimit() {
        return dishCountLimit;
    }

    public void setDishCountLimit(Integer dishCountLimit) {
        this.dishCountLimit = dishCountLimit;
    }

    public SaleActivityTimeConfigDTO getActivityTimeConfig() {
        return activityTimeConfig;
    }

    public void setActivityTimeConfig(SaleActivityTimeConfigDTO activityTimeConfig) {
        this.activityTimeConfig = activityTimeConfig;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    /**
     * Named isX rather than getX because the field is a primitive boolean, which follows the
     * JavaBeans convention for boolean properties.
     */
    public boolean isTimeLimitFlag() {
        return timeLimitFlag;
    }

    public void setTimeLimitFlag(boolean timeLimitFlag) {
        this.timeLimitFlag = timeLimitFlag;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isSameDishFlag() {
        return sameDishFlag;
    }

    public void setSameDishFlag(boolean sameDishFlag) {
        this.sameDishFlag = sameDishFlag;
    }

    public List<String> getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(List<String> ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public Integer getActivityTimeType() {
        return activityTimeType;
    }

    public void setActivityTimeType(Integer activityTimeType) {
        this.activityTimeType = activityTimeType;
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

    @Override
    public String toString() {
        // Joins every field except the item list. Null fields print as null, and
        // activityTimeConfig prints through its own toString.
        return "SaleActivityDishInfoRespDTO{" +
                "dishId=" + dishId +
                ", sizeId=" + sizeId +
                ", activityType=" + activityType +
                ", activityChannelList=" + activityChannelList +
                ", dishCountLimitType=" + dishCountLimitType +
                ", dishCountLimit=" + dishCountLimit +
                ", activityTimeConfig=" + activityTimeConfig +
                ", discountType=" + discountType +
                ", discount=" + discount +
                ", timeLimitFlag=" + timeLimitFlag +
                ", maxNum=" + maxNum +
                ", sameDishFlag=" + sameDishFlag +
                ", ruleDesc=" + ruleDesc +
                ", activityTimeType=" + activityTimeType +
                ", activityStartDate=" + activityStartDate +
                ", activityEndDate=" + activityEndDate +
                '}';
    }
}

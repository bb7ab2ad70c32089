/*
 * Describes one promotion that applies to a dish, as plain mutable fields plus a comparator for
 * ordering such entries. The comparator reads only activityTimeType and activityEndDate. It
 * compares type codes numerically when either side is FOREVER_VALID, and otherwise compares
 * end-date strings, so those fields must be set before sorting. Only dishCountLimitType carries a
 * validation constraint, and the two primitive flags read false until set.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityTimeTypeEnum;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * @description：菜品关联的促销活动
 **/

public class SaleActivityDishInfoItemRespDTO {

    /** 促销ID*/
    private Integer activityId;

    /**价格规格id*/
    private Long sizeId;

    /**-------------------活动约束信息 start---------------*/

    /**活动渠道*/
    private List<Integer> activityChannelList;

    /**促销的商品限购类型*/
    @NotNull(message = "菜品限购类型不能为空")
    private Boolean dishCountLimitType;

    /**促销的商品限购件数*/
    private Integer dishCountLimit;

    /** 时段配置信息*/
    private SaleActivityTimeConfigDTO activityTimeConfig;

    /**活动是否限时段*/
    private boolean timeLimitFlag;

    /**折扣活动类型*/
    private Integer discountType;
    /**折扣大小*/
    private Integer discount;



    /**-------------------活动约束信息 end---------------*/

    /** 促销的活动类型*/
    private Integer activityType;

    /**生效配置最大数量*/
    private Integer maxNum;

    /** 适用相同菜品*/
    private boolean sameDishFlag;

    /**活动规则描述*/
    private List<String> ruleDesc;


    /**--------活动时间start-----------*/
    /**活动时间类型*/
    private Integer activityTimeType;

    /**活动开始日期*/
    private String activityStartDate;

    /**活动结束日期*/
    private String activityEndDate;

    /**--------活动时间end-----------*/

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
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
     * Primitive, so it reads false until set and cannot express an unknown state; the same holds
     * for sameDishFlag.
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

    /**
     * This is the type code the comparator reads; it is tested against FOREVER_VALID with
     * Objects.equals, so a null here never matches.
     */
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

    /**
     * Kept as a string, and the comparator orders by natural String order, which follows calendar
     * order only when every value uses the same fixed-width, zero-padded layout.
     */
    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }


    /**
     * 根据促销活动过期时间排序-比较器
     */
    public static class SaleActivityExpireTimeComparator implements Comparator<SaleActivityDishInfoItemRespDTO> {

        /**
         * Picks the rule by checking whether either activity has the FOREVER_VALID type, and if so
         * orders by type code instead of end date.
         */
        @Override
        public int compare(SaleActivityDishInfoItemRespDTO activity1, SaleActivityDishInfoItemRespDTO activity2) {
            Integer activity1TimeType = activity1.getActivityTimeType();
            Integer activity2TimeType = activity2.getActivityTimeType();
            //若有一个是长期有效，则按活动时间类型倒序排
            if (Objects.equals(activity1TimeType, SaleActivityTimeTypeEnum.FOREVER_VALID.getType())
                    || Objects.equals(activity2TimeType, SaleActivityTimeTypeEnum.FOREVER_VALID.getType())) {
                // Subtracts the unboxed type codes, giving descending type order: with codes 3 and
                // 1 for activity1 and activity2 it returns 1 - 3 = -2, so activity1 sorts first.
                // Two FOREVER_VALID entries return 0, and a null code on either side throws
                // NullPointerException on unboxing.
                return  activity2TimeType - activity1TimeType;
            }
            // Reached only when neither side is FOREVER_VALID; sorts ascending by end-date string,
            // so with a shared layout the sooner-ending activity comes first. A null end date on
            // either side throws NullPointerException.
            return activity1.getActivityEndDate().compareTo(activity2.getActivityEndDate());

        }
    }
}

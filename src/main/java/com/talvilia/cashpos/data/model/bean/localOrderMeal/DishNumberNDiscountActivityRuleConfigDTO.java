/*
 * Holds one rule of a dish-count discount activity as a request object with validation
 * annotations: a rule type, a discount type, a purchase count, a discount value and the dishes the
 * rule covers. The constraints take effect only when a Bean Validation validator checks the
 * object. Building it or calling setters enforces nothing. It is filled either by the
 * all-arguments constructor or by the no-argument constructor followed by setters.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 营销管理菜品购买M件N折 活动模板 设置的 活动规则基本信息 关联表 请求实体
 */
public class DishNumberNDiscountActivityRuleConfigDTO {

    @Max(value = 2, message = "菜品规则类型需<=2")
    @Min(value = 1, message = "菜品规则类型需>=1")
    @NotNull(message = "菜品规则类型不能为空")
    private Integer dishRuleType;

    /**
     * Accepted range is 1 to 3, and null is rejected the same way as for dishRuleType.
     */
    @Max(value = 3, message = "折扣类型需<=3")
    @Min(value = 1, message = "折扣类型需>=1")
    @NotNull(message = "折扣类型不能为空")
    private Integer discountType;

    /**
     * Only a lower bound applies, so 0 fails and 50 passes.
     */
    @Min(value = 1, message = "购买菜品数量需>=1")
    @NotNull(message = "折扣类型不能为空")
    private Integer purchaseDishCount;

    /**
     * Only nullness is checked here, so any integer passes validation, a negative one included.
     */
    @NotNull(message = "折扣值不能为空")
    private Integer discount;

    @Valid
    @NotEmpty(message = "菜品列表不能为空")
    private List<SaleActivityDishReqDTO> dishList;

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getDishList.
     */
    public DishNumberNDiscountActivityRuleConfigDTO(Integer dishRuleType, Integer discountType, Integer purchaseDishCount, Integer discount, List<SaleActivityDishReqDTO> dishList) {
        this.dishRuleType = dishRuleType;
        this.discountType = discountType;
        this.purchaseDishCount = purchaseDishCount;
        this.discount = discount;
        this.dishList = dishList;
    }

    public DishNumberNDiscountActivityRuleConfigDTO() {
    }

    public Integer getDishRuleType() {
        return dishRuleType;
    }

    public void setDishRuleType(Integer dishRuleType) {
        this.dishRuleType = dishRuleType;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public Integer getPurchaseDishCount() {
        return purchaseDishCount;
    }

    public void setPurchaseDishCount(Integer purchaseDishCount) {
        this.purchaseDishCount = purchaseDishCount;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public List<SaleActivityDishReqDTO> getDishList() {
        return dishList;
    }

    public void setDishList(List<SaleActivityDishReqDTO> dishList) {
        this.dishList = dishList;
    }
}

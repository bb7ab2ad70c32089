/*
 * Extends SaleActivityCommonRelDishReq with one validated discount field for a whole-order
 * discount rule.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

/**
 * 营销管理菜品整单折扣 活动模版 - 设置的活动规则基本信息关联表 请求实体
 */
public class DishWholeOrderDiscountActivityRuleConfigDTO extends SaleActivityCommonRelDishReq{

    @Max(value = 99, message = "折扣需<=99")
    @Min(value = 1, message = "折扣需>=1")
    private Integer discount;

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public DishWholeOrderDiscountActivityRuleConfigDTO(Integer discount) {
        this.discount = discount;
    }

    public DishWholeOrderDiscountActivityRuleConfigDTO() {
    }

}

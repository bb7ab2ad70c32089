/*
 * Request body for a full-discount sales activity. It inherits the common dish-link fields and
 * adds up to five rules, each pairing a spend threshold with a discount. Bean Validation checks
 * the list and, through cascading, each rule.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 营销活动 满折优惠大类活动规则配置入参
 */
@Getter
@Setter
public class DishFullDiscountActivityRuleConfigDTO extends SaleActivityCommonRelDishReq {

    @NotEmpty(message = "菜品规则配置不能为空")
    @Size(max = 5, message = "最多添加5个规则")
    @Valid
    private List<DishFullDiscountActivityDishRuleConfigDTO> dishRuleConfigList;

    public DishFullDiscountActivityRuleConfigDTO() {
    }

    public DishFullDiscountActivityRuleConfigDTO(List<DishFullDiscountActivityDishRuleConfigDTO> dishRuleConfigList) {
        this.dishRuleConfigList = dishRuleConfigList;
    }
    /**
     * fullAmount accepts 1 to 999999, which the message gives as up to 9999.99 yuan, so amounts
     * are counted in hundredths. discount accepts 1 to 99.
     */
    @Getter
    @Setter
    public static class DishFullDiscountActivityDishRuleConfigDTO {
        /**
         * 满多少元
         */
        @NotNull(message = "满多少元不能为空")
        @Min(message = "价格区间为0-9999.99元", value = 1)
        @Max(message = "价格区间为0-9999.99元", value = 999999L)
        private Integer fullAmount;

        /**
         * 折扣
         */
        @NotNull(message = "折扣不能为空")
        @Min(message = "折扣需>=1", value = 1)
        @Max(message = "折扣需<=99", value = 99)
        private Integer discount;
    }
}

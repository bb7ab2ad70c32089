/*
 * Request body for a dish full-reduction sales activity. It inherits the common dish-link fields,
 * picks a reduction mode limited to 1 or 2, and carries up to five rules. Each rule pairs a
 * threshold, per its comment a "full" or "per-full" amount, with the amount taken off.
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
 * @Description 营销活动 菜品满减大类活动规则配置入参
 */
@Getter
@Setter
public class DishFullReduceActivityRuleConfigDTO extends SaleActivityCommonRelDishReq {

    /**
     * Null or any value outside 1..2 fails validation. The constructor below stores values without
     * checking, so checks apply only when a validator runs.
     */
    @NotNull(message = "满减方式不能为空")
    @Min(message = "满减方式取值区间[1,2]", value = 1)
    @Max(message = "满减方式取值区间[1,2]", value = 2)
    private Integer fullReduceType;

    @NotEmpty(message = "菜品规则配置不能为空")
    @Size(max = 5, message = "最多添加5个规则")
    @Valid
    private List<DishFullReduceActivityDishRuleConfigDTO> dishRuleConfigList;

    public DishFullReduceActivityRuleConfigDTO() {
    }

    public DishFullReduceActivityRuleConfigDTO(Integer fullReduceType, List<DishFullReduceActivityDishRuleConfigDTO> dishRuleConfigList) {
        this.fullReduceType = fullReduceType;
        this.dishRuleConfigList = dishRuleConfigList;
    }
    /**
     * fullAmount and reduce each accept 1 to 999999 independently, and no constraint relates them,
     * so a rule with full 5000 and reduce 8000 passes validation.
     */
    @Getter
    @Setter
    public static class DishFullReduceActivityDishRuleConfigDTO {
        /**
         * 满/每满多少元
         */
        @NotNull(message = "满/每满多少元不能为空")
        @Min(message = "价格区间为0-9999.99元", value = 1)
        @Max(message = "价格区间为0-9999.99元", value = 999999L)
        private Integer fullAmount;

        /**
         * 减多少元
         */
        @NotNull(message = "满多少元不能为空")
        @Min(message = "价格区间为0-9999.99元", value = 1)
        @Max(message = "价格区间为0-9999.99元", value = 999999L)
        private Integer reduce;
    }
}

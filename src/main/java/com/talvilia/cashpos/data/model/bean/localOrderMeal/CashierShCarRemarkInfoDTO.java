/*
 * Carries one remark attached to a cart item: an id and its text.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CashierShCarRemarkInfoDTO  {
    /**
     * 备注 id
     */
    @NotNull(message = "备注id不能为空")
    private Integer id;
    /**
     * 备注 内容
     */
    private String content;
}

/*
 * Holds one flavor option chosen for a cart item, by id and display name, with Lombok-made
 * accessors, constructors and builder.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CashierShCarFlavorDetailDTO  {
    private Long id;
    /**
     * 详情名称
     */
    private String detailName;
}

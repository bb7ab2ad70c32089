/*
 * Holds one side dish picked for a cart item: its id, count, name and a total price, with
 * Lombok-made accessors, constructors and builder.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * All fields are wrapper types, so any of them can be null, and nothing here ties the total price
 * to the count.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CashierShCarSideDTO  {
    /**
     * 配菜 id
     */
    private Integer id;
    /**
     * 配菜 数量
     */
    private Integer count;
    /**
     * 配菜 名称
     */
    private String sideName;
    /**
     * 配菜 总价
     */
    private Integer sideTotalPrice;
}

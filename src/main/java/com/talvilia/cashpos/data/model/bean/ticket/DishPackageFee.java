/*
 * Holds one dish's packing fee and how many apply, with the count starting at zero.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * 每个菜品对应的打包费
 */

public class DishPackageFee {

    private Long dishId;
    private String dishName;
    private Integer packageFee;
    private Integer count = 0;
}

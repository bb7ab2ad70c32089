/*
 * Pairs a dish id string with an integer count, defaulting to empty and zero.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

data class DishRedPointInfo(
    var dishId: String = "",
    var pointNum: Int = 0
)

/*
 * Serializable side-item record holding its prices as Int, with limitCountFlag defaulting to false
 * and limitCount defaulting to 1.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class DishSide(
    var id: String = "",
    var count: Int = 0,
    var sideName: String = "",
    var sideTotalPrice: Int = 0,
    var price: Int = 0,
    var limitCountFlag: Boolean = false,
    var limitCount: Int = 1
) : Serializable

/*
 * Serializable dish-size entry carrying names, counts, two integer prices and an overSumLimit
 * flag.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * All fields are var and default to empty or zero values.
 */
data class  NDiscountActivityDish(
        var sizeId: String = "",
        var dishName: String = "",
        var sizeName: String = "",
        var count: Int = 0,
        var chooseCount: Int  = 0,
        var price: Int  = 0,
        var salePrice: Int  = 0,
        var overSumLimit: Boolean = false
) : Serializable

/*
 * Has the same shape as the plus edit: invoke sends the given count unchanged, along with one
 * parsed id, through shopCarService.editDishCount on the strategy's copyShopCar and returns the
 * resulting ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

internal class LocalOrderMealDataStrategyReduceDishEditCount(
    private val id: String,
    private val count: Int,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {


    override fun invoke(): ShoppingCar {
        val dish = EditShDishCountDTO()
        dish.ids = ArrayList(listOf(id.toLong()))
        dish.count = count
        return strategy.shopCarService.editDishCount(
            strategy.copyShopCar,
            dish
        )
    }
}

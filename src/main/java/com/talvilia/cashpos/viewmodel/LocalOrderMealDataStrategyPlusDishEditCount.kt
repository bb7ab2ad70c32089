/*
 * Wraps a count edit for one cart line as a call returning a ShoppingCar; invoke puts the single
 * id and the count into an EditShDishCountDTO and passes it, with the strategy's copyShopCar, to
 * shopCarService.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

internal class LocalOrderMealDataStrategyPlusDishEditCount(
    private val id: String,
    private val count: Int,
    private val strategy: LocalOrderMealDataStrategy
) :
        () -> ShoppingCar {


    override fun invoke(): ShoppingCar {
        val dish = EditShDishCountDTO()
        // The id is parsed only when invoke runs, so a non-numeric id throws NumberFormatException
        // at that point rather than at construction.
        dish.ids = ArrayList(listOf(id.toLong()))
        dish.count = count
        return strategy.shopCarService.editDishCount(
            strategy.copyShopCar,
            dish
        )
    }
}

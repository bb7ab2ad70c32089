/*
 * Saves a take number on the cart: invoke wraps takeNo in an EditTakeNoDTO and passes it, with the
 * strategy's copyShopCar, to shopCarService.editTakeNo, returning the updated ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditTakeNoDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

internal class LocalOrderMealDataStrategySaveTakeNoCall(
    private val takeNo: String,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val takeNoDTO =
            EditTakeNoDTO()
        takeNoDTO.takeNo = takeNo.toString()
        return strategy.shopCarService.editTakeNo(
            strategy.copyShopCar,
            takeNoDTO
        )
    }
}

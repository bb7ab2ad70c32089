/*
 * Sets the count of a single weighed dish; editDishCount takes a list of ids, so the one id is
 * wrapped in a list.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 修改菜品数量 - 称重商品
 */
internal class EditWeighDishCountCall(
    private val id: String,
    private val count: Int,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = EditShDishCountDTO()
        request.ids = arrayListOf(id.toLong())
        // count is passed unchanged, with no range check.
        request.count = count
        return strategy.shopCarService.editDishCount(strategy.copyShopCar, request)
    }

}

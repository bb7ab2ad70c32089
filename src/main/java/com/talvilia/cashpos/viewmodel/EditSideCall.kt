/*
 * Adjusts the side items of a dish or of a set-meal item, taking the ids from the view model's
 * current dish when invoked.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 套餐微调
 */
internal class EditSideCall(
    private val sideList: ArrayList<DishSide>,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = EditSideDTO()
        request.sideList = sideList
        // For a set-meal item, id is the parent dish and mealSetDetailId is the item; otherwise id
        // is the current dish and mealSetDetailId stays unset. Missing ids become 0.
        if (strategy.viewModel.mCurrentOrderDish.value is OrderSetInfo) {
            request.id = strategy.viewModel.mParentDish?.id?.toLong() ?: 0L
            request.mealSetDetailId = strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
        } else {
            request.id = strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
        }
        return strategy.shopCarService.editSide(strategy.copyShopCar, request)
    }

}

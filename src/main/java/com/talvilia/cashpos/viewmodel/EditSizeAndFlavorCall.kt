/*
 * Changes the size and flavors of a cart dish or of an item inside a set meal. The edit passed to
 * editSizeAndFlavor is the EditSizeAndFlavorDTO, and its target ids come from the view model's
 * current dish and, for set-meal items, its parent dish, both read when invoked.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 编辑规格及口味信息
 */
internal class EditSizeAndFlavorCall(
    private val sizeId: String,
    private val flavorDetailIdList: ArrayList<String>,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val builder = RequestBodyBuilder()
            .put("sizeId", sizeId)
            .put("flavorDetailIdList", flavorDetailIdList)
            .put("shopCarId", strategy.viewModel.mShopCarId)
        if (strategy.viewModel.mCurrentOrderDish.value is OrderSetInfo) {
            builder.put("id", strategy.viewModel.mParentDish?.id ?: "")
                .put("mealSetDetailId", strategy.viewModel.mCurrentOrderDish.value?.id ?: "")
        } else {
            builder.put("id", strategy.viewModel.mCurrentOrderDish.value?.id ?: "")
        }

        val request = EditSizeAndFlavorDTO()
        // Non-numeric size or flavor ids throw here, before the service is called.
        request.sizeId = sizeId.toLong()
        request.flavorDetailIdList = flavorDetailIdList.map { it.toInt() }
        // A set-meal item edits the parent dish through id and points at the item with
        // mealSetDetailId; missing ids fall back to 0.
        if (strategy.viewModel.mCurrentOrderDish.value is OrderSetInfo) {
            request.id = strategy.viewModel.mParentDish?.id?.toLong() ?: 0L
            request.mealSetDetailId = strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
        } else {
            request.id = strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
        }
        return strategy.shopCarService.editSizeAndFlavor(strategy.copyShopCar, request)
    }

}

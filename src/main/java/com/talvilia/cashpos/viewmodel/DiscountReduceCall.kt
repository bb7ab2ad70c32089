/*
 * Discounts or re-prices cart dishes; the target dishes come from view model state read at invoke
 * time, not from constructor arguments.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 打折、改价
 */
internal class DiscountReduceCall(
    private val discountFlag: Boolean,
    private val discountType: Int,
    private val discountPrice: Long,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = DiscountReduceDto()
        request.discountFlag = discountFlag
        request.discountType = discountType
        request.discountPrice = discountPrice.toInt()
        // Batch mode targets all selected dishes, e.g. selected ids "3" and "7" give [3, 7]; a
        // null selection gives an empty list.
        if (strategy.viewModel.mBatchModel.value == true) {
            request.dishList = strategy.viewModel.mSelectedDishList.value?.map { it.id.toLong() } ?: arrayListOf()
        } else {
            // Otherwise only the current dish is sent, or 0 when none is set.
            request.dishList = arrayListOf(strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L)
        }
        return strategy.shopCarService.discountReduce(strategy.copyShopCar, request)
    }

}

/*
 * Builds a refund request and runs it against the strategy's copyShopCar through
 * shopCarService.refundDish, reading the view model's state when invoked rather than when
 * constructed.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.RefundDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

internal class LocalOrderMealDataStrategyRefundDishCall(
    private val isRefundDish: Boolean,
    private val printFlag: Boolean,
    private val count: Int?,
    private val strategy: LocalOrderMealDataStrategy,
    private val tableDishCountList: ArrayList<DishAllocationInfo>?
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val dish =
            RefundDishDTO()
        dish.refundDish = isRefundDish
        dish.printFlag = printFlag
        // A null count falls back to the current dish's count, or to 1 when no dish is current;
        // for example, a current dish with count 3 gives 3.
        dish.count = count ?: strategy.viewModel.mCurrentOrderDish.value.let { if (it == null) 1 else it.count }
        dish.tableDishCountList = tableDishCountList
        // In batch mode every selected dish is refunded; otherwise the list holds only the current
        // dish's id.
        dish.ids = if (strategy.viewModel.mBatchModel.value == true) {
            strategy.viewModel.mSelectedDishList.value?.map { it.id.toLong() } as ArrayList<Long>?
                ?: ArrayList()
        } else {
            arrayListOf(strategy.viewModel.mCurrentOrderDish.value?.id?.toLong())
        }
        return strategy.shopCarService.refundDish(
            strategy.copyShopCar,
            dish
        )
    }
}

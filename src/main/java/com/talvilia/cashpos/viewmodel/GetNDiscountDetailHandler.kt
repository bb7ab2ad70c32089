/*
 * Completes a fetched discount detail and publishes it through the view model's mNDiscountDetail.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail

class GetNDiscountDetailHandler(
    private val activityName: String,
    private val activityId: String,
    private val viewModel: OrderMealViewModel
) : (NDiscountDetail) -> Unit {
    override fun invoke(it: NDiscountDetail) {
        it.activityName = activityName
        it.activityId = activityId
        var curSum = 0
        it.dishList.forEach { dish ->
            curSum += dish.chooseCount
        }
        // The flag compares the total across all dishes, so every dish gets the same value: counts
        // 2 and 1 with sumLimit 3 mark all over.
        it.dishList.forEach { dish ->
            dish.overSumLimit = curSum >= it.sumLimit
        }
        viewModel.mNDiscountDetail.value = it
    }
}

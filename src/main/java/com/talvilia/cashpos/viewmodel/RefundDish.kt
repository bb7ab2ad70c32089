/*
 * Builds a refund request from the arguments plus the strategy view model's current state and
 * posts it through apiService.refundDish. Dish ids come from the selected list in batch mode,
 * otherwise from the current dish.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * @Description 退菜
 */
suspend fun OrderMealViewModel.refundDish(
    isRefundDish: Boolean,
    count: Int?,
    strategy: OnlineOrderMealDataStrategy,
    printFlag: Boolean,
    remark: String,
    tableDishCountList: ArrayList<DishAllocationInfo>?
): BaseResponse<ShoppingCar> {
    // A null count falls back to the current dish's count, then to 1; for example, a null count
    // with no current dish sends 1.
    val requestBodyBuilder = RequestBodyBuilder().put(
        "isRefundDish", isRefundDish
    ).put(
        "count", count ?: (strategy.viewModel.mCurrentOrderDish.value?.count ?: 1)
    ).put("shopCarId", strategy.viewModel.mShopCarId).put("printFlag", printFlag).put("remark", remark)
    // When the list is null, the key is left out rather than sent empty.
    if (tableDishCountList !=null)  {
        requestBodyBuilder.put("tableDishCountList",tableDishCountList)
    }
    // Only an explicit true selects batch mode; a null value takes the single-dish branch.
    if (strategy.viewModel.mBatchModel.value == true) {
        val ids: MutableList<String?> =
            strategy.viewModel.mSelectedDishList.value?.map { dish -> dish.id }?.toMutableList()
                ?: mutableListOf()
        requestBodyBuilder.put("ids", ids)
    } else {
        val value = strategy.viewModel.mCurrentOrderDish.value
        requestBodyBuilder.put("ids", arrayListOf(value?.id ?: ""))
    }
    return apiService.refundDish(requestBodyBuilder.build())
}

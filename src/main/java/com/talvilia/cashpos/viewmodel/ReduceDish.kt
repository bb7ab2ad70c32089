/*
 * Sends one dish id, wrapped in a list under "ids", together with the new count and the cart id
 * read from the strategy's view model, and posts them through apiService.editDishCount.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * @Description 减菜
 */
suspend fun OrderMealViewModel.reduceDish(
    id: String,
    count: Int,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<ShoppingCar> {
    val body = RequestBodyBuilder().put("ids", arrayListOf(id))
        .put("count", count)
        .put("shopCarId", strategy.viewModel.mShopCarId)
        .build()
    return apiService.editDishCount(body)
}

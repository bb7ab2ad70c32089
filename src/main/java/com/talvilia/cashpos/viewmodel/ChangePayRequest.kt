/*
 * Posts a changed amount for the current cart to apiService.changePay and returns an OrderDetail
 * rather than a ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.network.BaseResponse

/**
 * 改单
 */
suspend fun changePayRequest(
    changeAmount: Int,
    strategy: OnlineOrderMealDataStrategy
): BaseResponse<OrderDetail> {
    // changeAmount is sent exactly as passed in, and the cart id is read from the view model at
    // call time.
    val builder = RequestBodyBuilder()
        .put("changeAmount", changeAmount)
        .put("shopCarId", strategy.viewModel.mShopCarId)
    return apiService.changePay(builder.build())
}

/*
 * Sends a new takeNo for the current shopping cart and returns the server's reply carrying the
 * cart.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 保存takeNo请求API
 */
suspend fun saveTakeNoRequest(takeNo: String, strategy: OnlineOrderMealDataStrategy): BaseResponse<ShoppingCar> {
    // The cart is named by the view model's mShopCarId, which is read when the call runs.
    val map = RequestBodyBuilder()
            .put("takeNo", takeNo)
            .put("shopCarId", strategy.viewModel.mShopCarId)
            .build()
    return apiService.editTakeNo(map)

}

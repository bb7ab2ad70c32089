/*
 * Asks the server to apply an activity to the current cart and returns the reply carrying that
 * cart.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * 选择活动API
 */
suspend fun selectActivityRequest(activityId: String, strategy: OnlineOrderMealDataStrategy): BaseResponse<ShoppingCar> {
    // The cart is named by mShopCarId, which is read when the call runs.
    val requestBody = RequestBodyBuilder()
            .put("activityId", activityId)
            .put("shopCarId", strategy.viewModel.mShopCarId)
    return apiService.selectActivity(requestBody.build())
}

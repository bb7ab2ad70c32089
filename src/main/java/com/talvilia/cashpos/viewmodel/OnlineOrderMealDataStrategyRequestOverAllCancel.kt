/*
 * Clears whole-order activities for a cart whose id the caller passes in, sent under the key
 * assignShopCartId, instead of reading the viewModel's mShopCarId, and returns the server's
 * ShoppingCar response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 *清除整单活动
 *
 * @param shoppingCarId String
 * @return BaseResponse<ShoppingCar>
 */
internal suspend fun OnlineOrderMealDataStrategy.requestOverAllCancel(shoppingCarId: String): BaseResponse<ShoppingCar> {
    val body = RequestBodyBuilder()
        .put("assignShopCartId", shoppingCarId)
        .build()
    return apiService.clearOverallActivity(body)
}

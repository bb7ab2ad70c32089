/*
 * Suspending extension on OnlineOrderMealDataStrategy that packs a cart id, type, value and reason
 * into one request body and returns the server's ShoppingCar response from selectOverallActivity.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

suspend inline fun OnlineOrderMealDataStrategy.selectOverallActivityRequest(
    shoppingCarId: String,
    type: Int,
    value: Int,
    reason: String
): BaseResponse<ShoppingCar> {
    val requestBody = RequestBodyBuilder()
        .apply {
            // The cart id is sent under the key assignShopCartId, not shopCarId as in the meal set
            // and wipe-zero requests.
            put("assignShopCartId", shoppingCarId)
            put("type", type)
            put("value", value)
            put("reason", reason)
        }.build()
    return apiService.selectOverallActivity(requestBody)
}

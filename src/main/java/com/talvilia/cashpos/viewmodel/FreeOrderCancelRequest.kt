/*
 * Sends the shopping cart id as the only request field to the free-order cancel endpoint and
 * returns the response carrying a ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/*
 * freeOrder 取消接口
 * shopCarId
 * */
suspend fun freeOrderCancelRequest(shoppingCarId: String): BaseResponse<ShoppingCar> {
    // The server key is shopCarId, which is spelled differently from the parameter.
    val body = RequestBodyBuilder()
        .put("shopCarId", shoppingCarId)
        .build()
    return apiService.cancelFreeOrder(body)
}

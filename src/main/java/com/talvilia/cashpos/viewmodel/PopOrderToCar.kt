/*
 * Builds a body holding the order id under "ordId", posts it through apiService.popOrderToCar and
 * returns the ShoppingCar response unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.network.BaseResponse

/**
 * @Description: 获取订单内菜品
 */
suspend fun OrderMealViewModel.popOrderToCarRequest(id: String): BaseResponse<ShoppingCar> {
    val body = RequestBodyBuilder().put("ordId", id).build()
    return apiService.popOrderToCar(body)
}

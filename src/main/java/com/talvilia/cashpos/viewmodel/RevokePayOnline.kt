/*
 * Revokes an online payment by sending the pay type, amount, payment id and shopping-cart id
 * through the API service, returning the updated order detail response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.network.BaseResponse

suspend fun revokePayOnline(
    payType: String, payAmount: Int, id: String, ordId: String?, viewModel: OrderMealViewModel
): BaseResponse<OrderDetail> {
    val params =
        RequestBodyBuilder().put("payType", payType).put("payAmount", payAmount).put("id", id)
            .put("shopCarId", ordId ?: viewModel.mShopCarId).build()

    return apiService.revokePay(params)
}

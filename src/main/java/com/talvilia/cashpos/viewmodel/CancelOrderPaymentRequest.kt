/*
 * Sends a payment cancellation to the API service and returns its response unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

/**
 * The body pairs paymentId with the argument and shopCarId with model.mShopCarId, read at call
 * time.
 */
suspend fun cancelOrderPaymentRequest(paymentId: String, model: OrderMealViewModel): BaseResponse<Any> =
    apiService.cancelOrderPayment(
        RequestBodyBuilder()
            .put("paymentId", paymentId)
            .put("shopCarId", model.mShopCarId)
            .build()
    )

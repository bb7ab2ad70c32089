/*
 * Builds a request body from a WaimaiNotificationBean, then suspends on apiService.confirmOrder
 * and returns its response.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun confirmOrderRequest(waimaiNotificationBean: WaimaiNotificationBean): BaseResponse<Any> {

    RequestBodyBuilder().apply {
        with(waimaiNotificationBean) {
            // Null fields are skipped, so the body may lack either key; orderSource goes out under
            // the key waimaiChannelCode.
            orderId?.apply { put("orderId", this) }
            orderSource?.apply { put("waimaiChannelCode", this) }
        }
    }.build().let { return apiService.confirmOrder(it) }
}

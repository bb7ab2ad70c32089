/*
 * Cancels a delivery order by posting its id, channel code and reason as a request body.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.ixdevo.fushi.network.BaseResponse

/**
 * 取消外卖订单
 */
internal suspend fun requestCancelOrder(waimaiNotificationBean: WaimaiNotificationBean,reason: String): BaseResponse<Any>{
    val boby = RequestBodyBuilder().apply {
        // Null fields on the bean are left out of the body, not sent as null.
        waimaiNotificationBean.orderId?.let { put("orderId", it) }
        // orderSource is sent as an Int channel code.
        waimaiNotificationBean.orderSource?.let { put("waimaiChannelCode", it) }
        // The reason is always included.
        put("reason", reason)
    }.build()
    return apiService.cancelOrder(boby)
}

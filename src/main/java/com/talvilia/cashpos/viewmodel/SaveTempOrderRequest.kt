/*
 * Posts a save-to-order request with no fields added to the body and returns the server's untyped
 * reply.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

/**
 * 保存暂存订单
 */
suspend fun saveTempOrderRequest(): BaseResponse<Any> {
    val map = RequestBodyBuilder()
    return apiService.saveToOrder(map.build())
}

/*
 * Builds a request body from the order id, platform type and sign, and posts it through the order
 * service's scanToOrderReport, returning the BaseResponse.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.orderService
import com.ixdevo.fushi.network.BaseResponse

class ScanToOrderReportRequest(
        private val orderId: String,
        private val platformType: Int,
        private val sign: String
) {

    suspend operator fun invoke(): BaseResponse<Any> {

        val body = RequestBodyBuilder().apply {
            put("orderId", orderId)
            put("platformType", platformType)
            // partnersType is the fixed value 3 for every request; the other three fields come
            // from the constructor.
            put("partnersType", 3)
            put("sign", sign)
        }.build()

        return orderService.scanToOrderReport(body)
    }

}

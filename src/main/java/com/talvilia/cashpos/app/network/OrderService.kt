/*
 * Declares the scan-to-order report call, which posts a caller-built JSON body and suspends until
 * the wrapped response is parsed.
 */
package com.talvilia.cashpos.app.network

import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrderService {

    /**
     * 扫码点餐上报
     * */
    @POST("saasWaimai/partners/diningOutByPartners")
    @Headers("Content-Type: application/json")
    suspend fun scanToOrderReport(@Body body: RequestBody): LeposBaseRsp<Any>
}

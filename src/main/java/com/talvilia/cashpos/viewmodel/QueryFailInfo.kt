/*
 * Packs merchantId, subMerchantId and payWay into one request body and posts it through
 * apiService.getAuthCodeUrl, returning the PayFailBean response without reading or changing any
 * view-model state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailBean
import com.ixdevo.fushi.network.BaseResponse

/**
 * @Description 查询支付失败信息
 */
suspend fun OrderMealViewModel.queryFailInfo(
    merchantId: String,
    subMerchantId: String,
    payWay: Int
): BaseResponse<PayFailBean> {
    val body = RequestBodyBuilder()
        .put("merchantId", merchantId)
        .put("subMerchantId", subMerchantId)
        .put("payWay", payWay)
        .build()
    return apiService.getAuthCodeUrl(body)
}

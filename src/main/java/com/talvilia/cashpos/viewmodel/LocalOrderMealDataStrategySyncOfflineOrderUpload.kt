/*
 * Uploads one offline order together with its payments to the server and returns the server's
 * BaseResponse.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SyncOrderBean
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SyncPaymentBean
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.db.entity.CateringPaymentEntity
import com.ixdevo.fushi.network.BaseResponse

import kotlinx.coroutines.Deferred

internal suspend fun localOrderMealDataStrategySyncOfflineOrderUpload(
    orderAsync: Deferred<CateringOrderEntity?>,
    payListAsync: Deferred<List<CateringPaymentEntity>>
):BaseResponse<Any> {
    // Both results are awaited before the body is built; a null order makes the !! below throw a
    // NullPointerException.
    val order = orderAsync.await()
    val payList = payListAsync.await()
    // The body carries the converted order under the key order and the converted payment list
    // under payList.
    val body = RequestBodyBuilder()
        .put("order", SyncOrderBean.generate(order!!))
        .put("payList", SyncPaymentBean.generateList(payList))
        .build()
    return apiService.syncOfflineOrder(body)
}

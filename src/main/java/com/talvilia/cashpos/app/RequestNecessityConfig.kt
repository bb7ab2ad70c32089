/*
 * Suspending call that sends the request body to apiService's necessity config endpoint and
 * returns its paged response as is.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.NecessityConfigEntity
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

/**
 * 同步数据请求
 */
suspend fun requestNecessityConfig(
    requestBody: RequestBody
): BaseResponse<LocalData<NecessityConfigEntity>> {
    return apiService.getNecessityConfig(requestBody)
}

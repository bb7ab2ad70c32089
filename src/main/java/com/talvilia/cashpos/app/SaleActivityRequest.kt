/*
 * Fetches one page of sale activity data from the server as a suspend call, returning the wrapped
 * response unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求营销活动
 */
internal suspend fun saleActivityRequest(requestBody: RequestBody): BaseResponse<LocalData<CashierSaleActivityEntity>> {
    return apiService.getCashierSaleActivity(requestBody)
}

/*
 * Fetches one page of regional–category link data from the server as a suspend call.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.RegionalRelCategoryEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求区域分类关联表接口
 */
internal suspend fun regionalRelCategoryRequest(requestBody: RequestBody): BaseResponse<LocalData<RegionalRelCategoryEntity>> {
    // The caller-built requestBody is passed straight to the API, and its BaseResponse is returned
    // without inspection.
    return apiService.getLocalRegionalRelCategory(requestBody)
}

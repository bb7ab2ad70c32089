/*
 * Posts the given request body to the period dish setting endpoint and returns the wrapped
 * response unchanged: a page of settings and the total count.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.PeriodDishSetting
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun requestPeriodDishSetting(
    requestBody: RequestBody
): BaseResponse<LocalData<PeriodDishSetting>> {
    return apiService.getLocalPeriodDishSetting(requestBody)
}

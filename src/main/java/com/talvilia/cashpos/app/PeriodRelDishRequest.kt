/*
 * Posts the given request body to the period rel dish endpoint and returns the wrapped response
 * unchanged: a page of entities and the total count.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.PeriodRelDishEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun requestPeriodRelDish(
    requestBody: RequestBody
): BaseResponse<LocalData<PeriodRelDishEntity>> {
    return apiService.getLocalPeriodRelDish(requestBody)
}

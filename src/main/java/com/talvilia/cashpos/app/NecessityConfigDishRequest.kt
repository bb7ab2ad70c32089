/*
 * Posts the given request body to the necessity config dish endpoint and returns the wrapped
 * response unchanged: a page of entities and the total count.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.NecessityConfigDishEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

internal suspend fun requestNecessityConfigDish(
    requestBody: RequestBody
): BaseResponse<LocalData<NecessityConfigDishEntity>> {
    return apiService.getNecessityConfigDish(requestBody)
}

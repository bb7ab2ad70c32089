/*
 * A suspending wrapper that passes the request body to apiService.getLocalDishRelSide and returns
 * its BaseResponse holding a LocalData page of DishRelSideEntity rows, unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishRelSideEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchDishRelSide(
    requestBody: RequestBody
): BaseResponse<LocalData<DishRelSideEntity>> {
    return apiService.getLocalDishRelSide(requestBody)
}

/*
 * A suspending wrapper that passes the request body to apiService.getLocalDishSide and returns its
 * BaseResponse holding a LocalData page of DishSideEntity rows, unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishSideEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchDishSide(
    requestBody: RequestBody
): BaseResponse<LocalData<DishSideEntity>> {
    return apiService.getLocalDishSide(requestBody)
}

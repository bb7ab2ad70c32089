/*
 * A suspending wrapper that passes the request body to apiService.getLocalDishRemark and returns
 * its BaseResponse holding a LocalData page of DishRemarkEntity rows, unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishRemarkEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchDishRemark(
    requestBody: RequestBody
): BaseResponse<LocalData<DishRemarkEntity>> {
    return apiService.getLocalDishRemark(requestBody)
}

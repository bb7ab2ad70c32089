/*
 * Suspends on apiService.getLocalDishListCache with the given body and returns its BaseResponse
 * wrapping LocalData of DishListCacheEntity.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishListCacheEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchDishListCache(
    requestBody: RequestBody
): BaseResponse<LocalData<DishListCacheEntity>> {
    // There is no error handling here, so failures reach the caller.
    return apiService.getLocalDishListCache(requestBody)
}

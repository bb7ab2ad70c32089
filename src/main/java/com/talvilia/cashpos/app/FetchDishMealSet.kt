/*
 * Suspends on apiService.getLocalDishMealSet with the given body and returns its BaseResponse
 * wrapping LocalData of DishMealSetEntity.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishMealSetEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchDishMealSet(
    requestBody: RequestBody
): BaseResponse<LocalData<DishMealSetEntity>> {
    // Failures are not caught here and reach the caller.
    return apiService.getLocalDishMealSet(requestBody)
}

/*
 * Suspends on apiService.getLocalDishRelFlavor with the given body and returns its BaseResponse
 * wrapping LocalData of DishRelFlavorEntity.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishRelFlavorEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchDishRelFlavor(
    requestBody: RequestBody
): BaseResponse<LocalData<DishRelFlavorEntity>> {
    // There is no error handling here, so failures reach the caller.
    return apiService.getLocalDishRelFlavor(requestBody)
}

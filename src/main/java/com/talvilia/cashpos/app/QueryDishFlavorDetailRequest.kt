/*
 * Suspending wrapper that passes requestBody unchanged to apiService.getLocalDishFlavorDetail.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import okhttp3.RequestBody

suspend fun queryDishFlavorDetailRequest(requestBody: RequestBody) =
    apiService.getLocalDishFlavorDetail(requestBody)

/*
 * Suspending wrapper that hands requestBody directly to apiService.getLocalDishFlavor.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import okhttp3.RequestBody

suspend fun queryDishFlavorRequest(requestBody: RequestBody) =
    apiService.getLocalDishFlavor(requestBody)

/*
 * Suspending wrapper that hands requestBody straight to apiService.getLocalDishCategory.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import okhttp3.RequestBody

suspend fun queryDishCategoryRequest(requestBody: RequestBody) =
    apiService.getLocalDishCategory(requestBody)

/*
 * Passes a prepared request body to the API's lock-table call and returns its wrapped response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchLockTable(requestBody: RequestBody): BaseResponse<Any> {
    return apiService.lockTable(requestBody)
}

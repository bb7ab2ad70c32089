/*
 * Suspending pass-through that hands a caller-built request body to the API service and returns
 * its response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

suspend fun cancelOrderedTableRequest(requestBody: RequestBody): BaseResponse<Any> =
    apiService.cancelOrderedTable(requestBody)

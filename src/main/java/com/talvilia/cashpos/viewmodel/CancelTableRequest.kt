/*
 * Suspending pass-through that forwards an already built request body to apiService.cancelTable
 * unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

suspend fun cancelTableRequest(requestBody: RequestBody): BaseResponse<Any> =
    apiService.cancelTable(requestBody)

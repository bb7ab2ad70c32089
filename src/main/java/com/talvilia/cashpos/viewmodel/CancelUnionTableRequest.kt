/*
 * Passes the caller-built request body straight to apiService.cancelUnionTable and returns its
 * response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * 取消并台
 */
suspend fun TableViewModel.cancelUnionTableRequest(requestBody: RequestBody): BaseResponse<Any> {
    return apiService.cancelUnionTable(requestBody)
}

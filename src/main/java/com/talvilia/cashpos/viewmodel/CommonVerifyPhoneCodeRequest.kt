/*
 * Sends a caller-built request body to the API service to verify a phone code and returns a
 * wrapped boolean result.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun commonVerifyPhoneCodeRequest(requestBody: RequestBody):BaseResponse<Boolean> = apiService.commonVerifyPhoneCode(requestBody)

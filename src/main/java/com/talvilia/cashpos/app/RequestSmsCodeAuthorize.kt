/*
 * Builds an SMS code authorization request from the mobile number and code, sending the code as
 * given without hashing, and returns apiService's response.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun requestSmsCodeAuthorize(account: String, code: String): BaseResponse<Any> {
	val body = RequestBodyBuilder()
		.put("mobile", account)
		.put("code", code)
		.build()
	return apiService.smsCodeAuthorize(body)
}

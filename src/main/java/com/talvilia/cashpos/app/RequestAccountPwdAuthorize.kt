/*
 * Builds an account and password authorization request and sends it through apiService, returning
 * the server's BaseResponse.
 */
package com.talvilia.cashpos.app

import android.os.Build
import com.blankj.utilcode.util.EncryptUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun requestAccountPwdAuthorize(account: String, code: String): BaseResponse<Any> {
	// The body sends the MD5 hex digest of code instead of code itself, along with the device's
	// Build.SERIAL.
	val body = RequestBodyBuilder()
		.put("userName", account)
		.put("passWord", EncryptUtils.encryptMD5ToString(code))
		.put("device", Build.SERIAL)
		.build()
	return apiService.accountPwdAuthorize(body)
}

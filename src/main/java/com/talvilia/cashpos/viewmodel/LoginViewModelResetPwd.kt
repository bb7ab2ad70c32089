/*
 * Passes the request body to the password reset call and returns the server response unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun LoginViewModel.resetPwd(requestBody:RequestBody): BaseResponse<Boolean> {
    return apiService.resetPassword(requestBody)
}

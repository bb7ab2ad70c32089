/*
 * Suspends on the login call for account and password and returns its wrapped LoginInfo response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

//IN_FUNC_CALL
internal suspend fun loginAvailableRequest(body: RequestBody): BaseResponse<LoginInfo> {
    // The caller builds the request body, and nothing here adds fields to it.
    return apiService.syjLogin(body)
}

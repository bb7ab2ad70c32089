/*
 * Logs in with another account through apiService.syjLogin and returns its LoginInfo response,
 * leaving the success check to the caller.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun LoginViewModel.switchAccount(body:RequestBody): BaseResponse<LoginInfo> {
    return apiService.syjLogin(body)
}

package com.talvilia.cashpos.viewmodel

import android.os.Build

import com.blankj.utilcode.util.EncryptUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

/**
 * 管理员输入用户名+密码后请求判断是否有撤消订单权限
 */
suspend fun loginAuthorizeRequest(account: String, code: String): BaseResponse<Any> = RequestBodyBuilder()
    .put("userName", account)
    .put("passWord", EncryptUtils.encryptMD5ToString(code))
    .put("device", Build.SERIAL)
    .build().let { apiService.accountPwdAuthorize(it) }

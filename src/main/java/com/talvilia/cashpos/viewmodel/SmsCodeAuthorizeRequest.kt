package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

/**
 * 管理员输入手机号+验证码后请求判断是否有撤消订单权限
 */
suspend fun smsCodeAuthorizeRequest(account: String, code: String): BaseResponse<Any> = RequestBodyBuilder()
    .put("mobile", account)
    .put("code", code)
    .build().let { apiService.smsCodeAuthorize(it) }

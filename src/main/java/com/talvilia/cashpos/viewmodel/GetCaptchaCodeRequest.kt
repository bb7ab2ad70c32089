/*
 * LoginViewModel extension that asks the API service to send an SMS code for the given shop, phone
 * and code.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

suspend fun LoginViewModel.getCaptchaCodeRequest(
    shopId: String,
    phone: String,
    code: String
): BaseResponse<Boolean> {
    // The session is taken from the view model's captcha data, and the !! throws a
    // NullPointerException unless the captcha was fetched first.
    return apiService.sendSmsCode(shopId, phone, code, sess = captchaData.value?.data?.sess!!)
}

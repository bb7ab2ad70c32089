/*
 * Suspends on the shared API service to fetch captcha data and returns the wrapped response
 * unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.CaptchaRsp
import com.ixdevo.fushi.network.BaseResponse

suspend fun captchaSrcCodeRequest():BaseResponse<CaptchaRsp> = apiService.captcha()

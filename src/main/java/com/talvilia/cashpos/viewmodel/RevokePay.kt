/*
 * Takes no arguments and returns the Boolean response of apiService.assertAuthorizeStatus
 * directly.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

/**
 * @Description 撤云支付
 */
suspend fun OrderMealViewModel.revokePay(): BaseResponse<Boolean> {
    return apiService.assertAuthorizeStatus()
}

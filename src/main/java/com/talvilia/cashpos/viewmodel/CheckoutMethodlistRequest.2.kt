package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.ixdevo.fushi.network.BaseResponse

import java.util.ArrayList

/**
 * Returns the payment method list wrapped in the base response, without unwrapping it.
 */
suspend fun checkoutMethodlistRequest(): BaseResponse<ArrayList<PayMethodBean>> {
    return apiService.checkoutMethodlist()
}

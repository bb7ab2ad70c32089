/*
 * Fetches the checkout payment methods from apiService with no parameters, returning the list type
 * that CheckoutMethodlistSuccessHandler accepts.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.ixdevo.fushi.network.BaseResponse

suspend fun TableViewModel.checkoutMethodlistRequest(): BaseResponse<ArrayList<PayMethodBean>> {
    return apiService.checkoutMethodlist()
}

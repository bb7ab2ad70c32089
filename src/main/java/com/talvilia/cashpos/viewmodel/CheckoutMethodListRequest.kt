/*
 * Fetches the list of checkout payment methods from the API service with no parameters and returns
 * the wrapped response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.ixdevo.fushi.network.BaseResponse

suspend fun checkoutMethodListRequest(): BaseResponse<ArrayList<PayMethodBean>> =
    apiService.checkoutMethodlist()

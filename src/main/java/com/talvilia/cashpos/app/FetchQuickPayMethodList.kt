/*
 * Suspending call that returns the server's quick-checkout payment method list wrapped in a
 * BaseResponse, sending no request parameters.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.transaction.QuickPayMethodBean
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun fetchQuickPayMethodList(): BaseResponse<ArrayList<QuickPayMethodBean>> =
    apiService.getQuickCheckoutList()

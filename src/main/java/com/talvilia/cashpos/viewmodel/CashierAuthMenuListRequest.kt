/*
 * Fetches the cashier permission menu list for the logged-in shop and merchant from the API
 * service and returns the wrapped response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.PermissionBean
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.network.BaseResponse

suspend fun cashierAuthMenuListRequest(): BaseResponse<ArrayList<PermissionBean>> {
    // The shop and merchant ids are read from the repository's login info each time this runs, so
    // they reflect the current login.
    val body = RequestBodyBuilder()
        .put("shopId", Repository.getInstance().loginInfo.shopId)
        .put("merchantId", Repository.getInstance().loginInfo.merchantId)
        .build()
    return apiService.getCashierAuthMenuList(body)
}

/*
 * Requests the cashier screen ad images, sending the Repository's screenAdsMode as the "type"
 * field of a built request body.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.ScreenImageList
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun fetchScreenAds(): BaseResponse<ScreenImageList> {
    // The mode is read on every call, so a changed screenAdsMode applies to the next fetch.
    val requestBody = RequestBodyBuilder()
        .put("type", Repository.getInstance().screenAdsMode)
        .build()
    return apiService.getCashierScreenImage(requestBody)
}

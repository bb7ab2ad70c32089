/*
 * Suspending extension that sends only the cart id, under assignShopCartId, and returns a
 * TrialOverallInfo response from trialSelectOverallActivity.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.TrialOverallInfo
import com.ixdevo.fushi.network.BaseResponse

suspend inline fun OnlineOrderMealDataStrategy.trialSelectOverallActivityRequest(
    shoppingCarId: String
): BaseResponse<TrialOverallInfo> {
    val requestBody = RequestBodyBuilder().apply {
            put("assignShopCartId", shoppingCarId)
        }.build()
    // Nothing here catches a failed call, so the caller has to handle it.
    return apiService.trialSelectOverallActivity(requestBody)
}

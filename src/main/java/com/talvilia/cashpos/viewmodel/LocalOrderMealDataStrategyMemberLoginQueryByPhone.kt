/*
 * Sends the phone number as the "phone" field of a request body to queryMembershipInfoByPhone and
 * returns the response as received.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.ixdevo.fushi.network.BaseResponse

/**
 * Looks up member info by phone number. The number is passed as given, with no format check.
 */
internal suspend fun localOrderMealDataStrategyMemberLoginQueryByPhone(memberPhone: String): BaseResponse<LocalMemberInfoBean> {
    val body = RequestBodyBuilder()
        .put("phone"     , memberPhone)
        .build()
    // Failures of the call are not caught here and reach the caller.
    return apiService.queryMembershipInfoByPhone(body)
}

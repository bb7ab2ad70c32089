/*
 * Queries members by the last four phone digits through the shared API service, returning the
 * wrapped response unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoListRsp
import com.ixdevo.fushi.network.BaseResponse

suspend fun fetchCurrentLoginMember(phoneLast4: String): BaseResponse<MemberInfoListRsp> {
    return apiService.findMembershipByLast4(phoneLast4)
}

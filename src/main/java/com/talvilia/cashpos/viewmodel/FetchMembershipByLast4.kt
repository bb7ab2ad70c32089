/*
 * Looks up members by the last four phone digits, making the same API call as
 * fetchCurrentLoginMember.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoListRsp
import com.ixdevo.fushi.network.BaseResponse

suspend fun fetchMembershipByLast4(phoneLast4: String): BaseResponse<MemberInfoListRsp> {
    return apiService.findMembershipByLast4(phoneLast4)
}

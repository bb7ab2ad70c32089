/*
 * Builds a request body from the phone, membership config id and both password fields, then
 * returns the response of apiService.addMembership.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

/**
 * 为桌台用户添加会员
 */
suspend fun TableViewModel.addMemberShipRequest(
    phone: String,
    configId: Int,
    pwd: String,
    pwdConfirm: String
): BaseResponse<Any> {
    // Both password fields are sent exactly as the caller passes them.
    val map = RequestBodyBuilder()
        .put("phone", phone)
        .put("membershipConfigId", configId)
        .put("password", pwd)
        .put("confirmPassword", pwdConfirm)
        .build()
    return apiService.addMembership(map)
}

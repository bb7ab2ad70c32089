/*
 * Sends a delete request for a temporary order, with the given id as the body's single ordId
 * field.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

suspend fun deleteTempOrder(id: String): BaseResponse<Any> {
    val body = RequestBodyBuilder().put("ordId", id).build()
    return apiService.delTempOrder(body)
}

/*
 * Adapts a server reply (code, message, payload, optional message id) to the BaseResponse
 * accessors.
 */
package com.talvilia.cashpos.data.model.bean

import com.ixdevo.fushi.network.BaseResponse

data class LeposBaseRsp<T>(val code: Int, val msg: String, val data: T, val msgId: String? = null) :
    BaseResponse<T>() {
    override fun isSucces(): Boolean {
        // Only code 0 counts as success; any other value is a failure.
        return code == 0
    }

    override fun getResponseData() = data
    override fun getResponseCode() = code
    override fun getResponseMsg() = msg
    override fun getResponseMsgId() = msgId
}

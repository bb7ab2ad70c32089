/*
 * Builds and sends a negotiated-refund request for a delivery-platform order. The body holds the
 * order id, the source platform, the agree flag, an optional reason and the current user account.
 * The server response is returned unchanged.
 */
package com.talvilia.cashpos.app

import android.text.TextUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.network.BaseResponse

/**
 * @description 协商退款
 */
internal suspend fun orderRefundRequest(bean: WaimaiNotificationBean, agreeFlag: Boolean, reason: String?): BaseResponse<Any> {
    val requestBodyBuilder = RequestBodyBuilder()

    //订单号
    bean.orderId?.let {
        // Null bean fields are left out of the body rather than sent as null.
        requestBodyBuilder.put("orderId", it)
    }

    //外卖通知来源
    bean.orderSource?.let {
        requestBodyBuilder.put("platformType", it)
    }

    //退款参数
    requestBodyBuilder.put("agreeFlag", agreeFlag)
    // TextUtils.isEmpty is true for null, so reason is only added when non-null, which keeps the
    // !! below from throwing.
    if (!TextUtils.isEmpty(reason)) {
        requestBodyBuilder.put("reason", reason!!)
    }

    //当前用户
    requestBodyBuilder.put("operator", Repository.getInstance().getUserAccount())

    return apiService.orderRefund(requestBodyBuilder.build())
}

/*
 * Confirms a free order for the shopping cart by sending the cart id, a reason text and three
 * boolean flags in one request body, and returns the FreeOrderConfirmBean response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConfirmBean
import com.ixdevo.fushi.network.BaseResponse

/*
 * freeOrder 确认接口
 * shopCarId
 * reason
 * makeOrderFlag
 * customerOrderFlag
 * printFlag
 * */
suspend fun freeOrderConfirmRequest(
    shoppingCarId: String,
    reason: String,
    makeOrderFlag: Boolean,
    customerOrderFlag: Boolean,
    printFlag: Boolean
): BaseResponse<FreeOrderConfirmBean> {
    // The three flags are put as Boolean values, and the reason is sent as given, even if it is
    // empty.
    val body = RequestBodyBuilder()
        .put("shopCarId", shoppingCarId)
        .put("reason", reason)
        .put("makeOrderFlag", makeOrderFlag)
        .put("customerOrderFlag", customerOrderFlag)
        .put("printFlag", printFlag)
        .build()
    return apiService.confirmFreeOrder(body)
}

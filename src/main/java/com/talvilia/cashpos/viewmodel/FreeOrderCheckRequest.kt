/*
 * Sends the shopping cart id alone to the free-order conflict-check endpoint and returns the
 * response carrying a FreeOrderConflictBean.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConflictBean
import com.ixdevo.fushi.network.BaseResponse

/*
 * freeOrder 冲突检查接口
 * shopCarId
 * */
suspend fun freeOrderCheckRequest(shoppingCarId: String): BaseResponse<FreeOrderConflictBean> {
    val body = RequestBodyBuilder()
        .put("shopCarId", shoppingCarId)
        .build()
    // Errors are not caught here, so any exception from the call propagates to the caller.
    return apiService.checkFreeOrder(body)
}

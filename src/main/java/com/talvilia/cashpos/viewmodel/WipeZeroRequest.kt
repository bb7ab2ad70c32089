/*
 * Suspending extension that sends the wipe-zero flag and amount with the current cart id and
 * returns an OrderDetail from wipeZero.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.ixdevo.fushi.network.BaseResponse

suspend inline fun OnlineOrderMealDataStrategy.wipeZeroRequest(
    zeroFlag: Boolean, zeroAmount: Int
): BaseResponse<OrderDetail> {
    val requestBody = RequestBodyBuilder()
        .apply {
            put("zeroFlag", zeroFlag)
            put("zeroAmount", zeroAmount)
            // The cart id is read from viewModel.mShopCarId when the call runs, so it must already
            // be set.
            put("shopCarId", viewModel.mShopCarId)
        }.build()
    return apiService.wipeZero(requestBody)
}

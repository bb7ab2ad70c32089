/*
 * Requests the deposit detail for a payment id from the API service and returns the wrapped
 * response unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.ixdevo.fushi.network.BaseResponse

suspend fun fetchDepositDetail(paymentId: String): BaseResponse<Deposit> {
    return apiService.getDepositDetail(paymentId)
}

/*
 * Looks up on-credit customers matching a query key through the API service and returns its raw
 * response, leaving all error handling to the caller.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.ixdevo.fushi.network.BaseResponse

import java.util.ArrayList

suspend fun queryOnCreditCustomers(queryKey: String): BaseResponse<ArrayList<OnCreditCustomer>> {
    return apiService.getOnCreditCustomer(queryKey)
}

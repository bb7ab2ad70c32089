/*
 * Makes the same empty-body getTempOrderList call as the list request, returning the whole order
 * list rather than a number.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder
import com.ixdevo.fushi.network.BaseResponse

import java.util.ArrayList

suspend fun tempOrderNumRequest(): BaseResponse<ArrayList<TempOrder>> =
    RequestBodyBuilder().build().let { apiService.getTempOrderList(it) }

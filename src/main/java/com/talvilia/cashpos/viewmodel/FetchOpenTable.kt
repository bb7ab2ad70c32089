/*
 * Sends the open-table request body through the shared apiService and returns its wrapped
 * response, with no error handling here.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.OpenTableReturnBean
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun fetchOpenTable(requestBody: RequestBody): BaseResponse<OpenTableReturnBean> =
    apiService.openTable(requestBody)

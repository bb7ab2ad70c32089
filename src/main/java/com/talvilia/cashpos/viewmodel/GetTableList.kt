/*
 * Suspends while posting the given request body to the table-list endpoint and returns the wrapped
 * response unchanged, so the caller checks success and errors.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun getTableList(requestBody: RequestBody): BaseResponse<AllTypeTableListBean> {
    return apiService.getTableList(
        requestBody
    )
}

/*
 * Builds a request body holding only a keyword field and suspends on the table list call.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.ixdevo.fushi.network.BaseResponse

//IN_FUNC_CALL
internal suspend fun tableListRequest(): BaseResponse<AllTypeTableListBean> {
    val params = RequestBodyBuilder()
        .put("keyword", "")
        .build()
    // Returns the wrapped response unchanged for the caller to handle.
    return apiService.getTableList(params)
}

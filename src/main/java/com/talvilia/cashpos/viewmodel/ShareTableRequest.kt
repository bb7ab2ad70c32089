/*
 * Builds a suspend lambda around apiService.shareTable; no call is made until the returned lambda
 * is invoked.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.ShareTableReturnBean
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

private fun shareTableRequest(requestBody: RequestBody): suspend () -> BaseResponse<ShareTableReturnBean> = {
    apiService.shareTable(
        requestBody
    )
}

/*
 * Posts a caller-built request body to the API service to fetch the login store list and returns
 * the wrapped response unchanged.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.ticket.StoreListResp
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

suspend fun loginStoreListRequest(requestBody: RequestBody): BaseResponse<StoreListResp> =apiService.getLoginStoreList(requestBody)

/*
 * Provides a suspending call that fetches the batch order list through the network API service.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localize.BatchOrderListBean
import com.ixdevo.fushi.network.BaseResponse

/**
 * Returns the service's BaseResponse unchanged; any exception from the call reaches the caller.
 */
suspend fun appViewModelUpdateBatchOrderListFetch(): BaseResponse<BatchOrderListBean> = apiService.getBatchOrderList()

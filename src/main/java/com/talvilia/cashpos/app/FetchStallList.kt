/*
 * Suspending fetch of the stall list response; being private, it is visible only within this file.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.ixdevo.fushi.network.BaseResponse

private suspend fun fetchStallList(): BaseResponse<StallListRsp> = apiService.stallList()

/*
 * Wraps the API service's queryNotReceived call as a suspending invokable and returns its
 * BaseResponse unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.print.NotReceivedTask
import com.ixdevo.fushi.network.BaseResponse

class QueryNotReceivedRequest {

    suspend operator fun invoke(): BaseResponse<NotReceivedTask> {
        return apiService.queryNotReceived()
    }
}

/*
 * Wraps the API service's getStallPrintConfig call as a suspending invokable and returns its
 * BaseResponse unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.ticket.StallPrintConfigRsp
import com.ixdevo.fushi.network.BaseResponse

class StallPrintConfigRequest {

    suspend operator fun invoke(): BaseResponse<StallPrintConfigRsp> =
            apiService.getStallPrintConfig()

}

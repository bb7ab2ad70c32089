/*
 * Fetches the stall print configuration from the API service with no parameters and returns the
 * wrapped response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.ticket.StallPrintConfigRsp
import com.ixdevo.fushi.network.BaseResponse

suspend fun stallPrintConfigRequest() : BaseResponse<StallPrintConfigRsp> = apiService.getStallPrintConfig()

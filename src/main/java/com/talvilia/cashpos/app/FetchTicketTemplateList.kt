/*
 * Suspending call that returns the ticket template list as a TicketStyleSettingList wrapped in a
 * BaseResponse, no parameters.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSettingList
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun fetchTicketTemplateList(): BaseResponse<TicketStyleSettingList> =
    apiService.getTicketTemplateList()

/*
 * Fetches card level details from apiService, always for the one card name written in the call
 * below.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.CardLevelDetailRsp
import com.ixdevo.fushi.network.BaseResponse

suspend fun TableViewModel.getCardLevelDetailRequest(): BaseResponse<CardLevelDetailRsp> {
    return apiService.queryCardLevelByCardName("电子卡")
}

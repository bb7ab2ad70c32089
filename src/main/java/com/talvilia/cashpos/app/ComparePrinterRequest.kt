/*
 * Sends the local printer names to the server to compare and update its printer list.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun requestComparePrinter(syjPrinterNameList: List<String>) : BaseResponse<Any> {
    val boby = RequestBodyBuilder().apply {
        // Sent as an array rather than a List.
        put("syjPrinterNameList", syjPrinterNameList.toTypedArray())
        put("appVersion", 2007001)
    }.build()
    return apiService.compareAndUpdatePrinter(boby)
}

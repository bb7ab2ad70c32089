/*
 * Opens the target table of a turn through the open-table endpoint, carrying over the guest count.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.OpenTableReturnBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.ixdevo.fushi.network.BaseResponse

suspend fun turnDish(turnInTable: Table?): BaseResponse<OpenTableReturnBean> {
    // Takes the first carList entry's humanCount, or 0 if that is null; a null table or empty
    // carList throws.
    val tableId = turnInTable!!.carList[0]?.humanCount ?: 0

    // Sends a blank member phone and the table's QR code number, or an empty string when that is
    // null.
    return apiService.openTable(
        RequestBodyBuilder().put("customerNum", tableId).put("memberPhone", "")
            .put("qrCodeNo", turnInTable?.qrCodeNo ?: "").build()
    )
}

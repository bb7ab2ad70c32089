/*
 * Prints a cashier ticket for an order request.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.ticket.CashierOrderReq
import com.talvilia.cashpos.db.service.PrintPushService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cashierPrintTicket(cashierOrderReq: CashierOrderReq) {
    // The print work runs on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
        // 收银打印小票
        PrintPushService.getInstance().cashierPrintTicketV2(cashierOrderReq)
    }
}

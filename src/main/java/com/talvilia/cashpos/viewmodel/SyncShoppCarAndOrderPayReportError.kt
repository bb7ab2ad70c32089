/*
 * Handles an AppException by showing its message as a toast and reporting its error code, message
 * id and message.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.TraceUtil

private object SyncShoppCarAndOrderPayReportError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
        TraceUtil.reportSyncShopCarError(
            it.errCode,
            "msgId: ${it.msgId},msg: ${it.errorMsg}"
        )
    }
}

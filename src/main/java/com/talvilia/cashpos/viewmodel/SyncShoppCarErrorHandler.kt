/*
 * Handles an AppException by showing its message as a toast and reporting its error code, msgId
 * and message through TraceUtil.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.TraceUtil

val syncShoppCarErrorHandler = { e: AppException ->
  Tip.toast(e.errorMsg)
  TraceUtil.reportSyncShopCarError(e.errCode, "msgId: ${e.msgId},msg: ${e.errorMsg}")
}

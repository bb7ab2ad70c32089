/*
 * Handles a failed payment-table write with a fixed debug log line followed by the exception's
 * stack trace.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils

/**
 * Failure callback: it logs and prints the trace but does not rethrow, so execution continues.
 */
internal object AppViewModelUpdatePaymentDbLogFailure : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
        LogUtils.debugInfo("交易表更新失败")
        it.printStackTrace()
    }

}

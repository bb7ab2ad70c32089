/*
 * Open-table failure callback that prints the stack trace, logs the error message and toasts it.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

val openTableFailure = { it: AppException ->
    it.printStackTrace()
    LogUtils.debugInfo(it.errorMsg)
    Tip.toast(it.errorMsg)
}

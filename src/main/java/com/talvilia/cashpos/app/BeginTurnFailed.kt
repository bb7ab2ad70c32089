/*
 * Logs the server's error message and shows it as a toast when starting a turn fails.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

internal fun onBeginTurnFailed(exception: AppException) {
    LogUtils.e(exception.errorMsg)
    Tip.toast(exception.errorMsg)
}

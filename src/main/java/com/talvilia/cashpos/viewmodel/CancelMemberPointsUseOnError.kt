/*
 * Error handler that toasts the exception's error message, then logs that same text as a warning.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

val CancelMemberPointsUseOnError: (appException: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
    LogUtils.warnInfo(it.errorMsg)
}

/*
 * Error callback that logs the exception's message at debug level, then prints its stack trace.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

val CashierAuthMenuListError: (AppException) -> Unit = {
    LogUtils.debugInfo(it.errorMsg)
    it.printStackTrace()
}

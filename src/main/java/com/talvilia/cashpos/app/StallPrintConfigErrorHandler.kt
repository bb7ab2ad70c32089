/*
 * Logs an AppException's errorMsg at debug level and takes no further action.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

object StallPrintConfigErrorHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        LogUtils.debugInfo(it.errorMsg)
    }
}

/*
 * Error callback that logs the exception's errorMsg as a warning through the fushi LogUtils, not
 * the blankj one.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

internal object QuickPayMethodListErrorLogger : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.warnInfo(it.errorMsg)
    }
}

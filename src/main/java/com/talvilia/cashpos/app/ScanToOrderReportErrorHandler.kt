/*
 * Reports an AppException by toasting its errorMsg through Tip and writing the same text to the
 * error log.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object ScanToOrderReportErrorHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
        LogUtils.e(it.errorMsg)
    }
}

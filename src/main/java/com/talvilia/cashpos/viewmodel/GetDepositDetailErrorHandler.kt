/*
 * Handles a failed deposit-detail request by toasting the error message and writing it to the
 * warning log, without printing a stack trace.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

object GetDepositDetailErrorHandler : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        // Toast 错误信息
        Tip.toast(appException.errorMsg)
        LogUtils.warnInfo(appException.errorMsg)
    }
}

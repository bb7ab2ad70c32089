/*
 * Reports a failed cancel-union-table call: prints the stack trace, logs the message at debug
 * level and shows it in a toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

object CancelUnionTableErrorHandler : (AppException) -> Unit{
    override fun invoke(it: AppException) {
        it.printStackTrace()
        LogUtils.debugInfo(it.errorMsg)
        Tip.toast(it.errorMsg)
    }
}

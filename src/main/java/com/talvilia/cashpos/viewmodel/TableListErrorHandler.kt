/*
 * Handles a table list failure by logging its message and printing the stack trace.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

//IN_FUNC_LITERAL
internal object TableListErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.debugInfo(it.errorMsg)
        it.printStackTrace()
    }
}

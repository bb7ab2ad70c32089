/*
 * Handles a stall print config failure only by logging its error message.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

//IN_FUNC_LITERAL
internal object StallPrintConfigErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.debugInfo(it.errorMsg)
    }
}

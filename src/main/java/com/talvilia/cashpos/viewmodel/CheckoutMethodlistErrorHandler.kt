/*
 * Handles a failed payment-method list call by logging its message as a warning, with no toast
 * shown.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

object CheckoutMethodlistErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.warnInfo(it.errorMsg)
    }
}

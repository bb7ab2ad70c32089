/*
 * Toasts the error message of each AppException it receives; the handler keeps no state of its
 * own.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 位置：com.talvilia.cashpos.viewmodel.SaveTakeNoErrorHandler
 */
object SaveTakeNoErrorHandler: (AppException) -> Unit{
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

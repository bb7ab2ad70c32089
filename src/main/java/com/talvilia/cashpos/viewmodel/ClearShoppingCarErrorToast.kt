/*
 * Invoked with a failed request's AppException, it only toasts the exception's errorMsg and does
 * nothing else.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

internal object ClearShoppingCarErrorToast : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

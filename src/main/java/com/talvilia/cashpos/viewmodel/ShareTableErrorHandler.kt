/*
 * Handles a request failure by showing the exception's error message as a toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

private object ShareTableErrorHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

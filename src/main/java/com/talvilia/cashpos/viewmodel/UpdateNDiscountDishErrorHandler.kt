/*
 * Handles a request failure by toasting its error message and also writing the same message to the
 * warning log.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

private object UpdateNDiscountDishErrorHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
        LogUtils.warnInfo(it.errorMsg)
    }
}

/*
 * Shows the AppException's errorMsg through Tip.toast; it handles errors from editing a dish's
 * size and flavor.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object EditSizeAndFlavorErrorToast : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

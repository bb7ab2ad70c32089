/*
 * Shared error callback that passes an AppException's errorMsg to Tip.toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object SelectOverallActivityError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

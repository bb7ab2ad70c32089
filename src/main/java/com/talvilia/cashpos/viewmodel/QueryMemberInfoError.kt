/*
 * Error callback for a member-info query: prints the stack trace, then toasts the error message.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object QueryMemberInfoError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.printStackTrace()
        Tip.toast(it.errorMsg)
    }
}

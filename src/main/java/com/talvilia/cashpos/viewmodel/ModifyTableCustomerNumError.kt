/*
 * Error callback for changing a table's customer count: toasts the exception's error message.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object ModifyTableCustomerNumError: (AppException) -> Unit  {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

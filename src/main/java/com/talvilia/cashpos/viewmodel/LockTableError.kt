/*
 * Error callback for table locking: shows the failed request's error message as a toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object LockTableError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

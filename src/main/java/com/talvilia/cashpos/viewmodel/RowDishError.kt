/*
 * Error callback for a RowDish request: shows the exception's error message as a toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object RowDishError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

/*
 * Error handler that only toasts the exception's error message, without logging it.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

val CancelOrderedTableOnError: (appException: AppException) -> Unit = {

    Tip.toast(it.errorMsg)
}

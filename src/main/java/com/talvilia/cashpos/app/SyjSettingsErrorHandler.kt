/*
 * Error callback with an empty body, so SyjSettings request failures are silently ignored.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

internal object SyjSettingsErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}

/*
 * Error callback whose body is empty, so push setting failures are neither logged nor acted upon.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

internal object PushSettingErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {}
}

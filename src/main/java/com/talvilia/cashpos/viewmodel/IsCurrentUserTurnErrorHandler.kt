/*
 * Logs a failed turn check as a warning without showing anything to the user.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

object IsCurrentUserTurnErrorHandler : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        LogUtils.w(appException.errorMsg)
    }
}

package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

/**
 * Error callback for system notification message count fetching webservice
 * Log the error message
 */
internal object SystemNotificationMsgCountErrorLogger : (AppException) -> Unit {
    /**
     * Logs the error message only; the count is left as it was.
     */
    override fun invoke(it: AppException) {
        LogUtils.e(it.errorMsg)
    }
}

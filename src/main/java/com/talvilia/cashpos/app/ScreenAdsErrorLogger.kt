/*
 * Error callback that logs the screen ads request's errorMsg at error level through blankj
 * LogUtils.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

internal object ScreenAdsErrorLogger : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.e(it.errorMsg)
    }
}

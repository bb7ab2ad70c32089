/*
 * Logs an AppException's error message at error level through the utilcode LogUtils and returns
 * nothing.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

object CompareAndUpdatePrinterErrorLogger : (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        LogUtils.e(it.errorMsg)
    }
}

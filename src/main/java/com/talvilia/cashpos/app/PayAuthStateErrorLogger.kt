/*
 * Logs an AppException's error message as a warning via fushi LogUtils.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

object PayAuthStateErrorLogger : (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        LogUtils.warnInfo(it.errorMsg)
    }
}

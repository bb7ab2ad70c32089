/*
 * Logs the error message carried by an AppException at error level through the utilcode LogUtils.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

object BestPayIsBindErrorLogger : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.e(it.errorMsg)
    }
}

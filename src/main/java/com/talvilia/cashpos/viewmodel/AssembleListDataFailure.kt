/*
 * Failure callback that only logs the exception's error message as a warning.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

val assembleListDataFailure = { it: AppException ->
    LogUtils.warnInfo("handleAssembleListData exception =${it.errorMsg}")
}

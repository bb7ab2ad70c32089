/*
 * Matches the (AppException) -> Unit callback shape; the message goes to LogUtils at error level.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

/**
 * Failure handler for member login; it only logs the message.
 */
internal object LocalOrderMealDataStrategyMemberLoginLogError : (AppException) -> Unit by {
    LogUtils.e(it.message)
}

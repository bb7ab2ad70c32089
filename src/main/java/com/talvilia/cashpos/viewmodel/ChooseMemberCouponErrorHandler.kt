/*
 * Handles a failed member-coupon request by toasting the exception's message, logging it as a
 * warning and printing its stack trace.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

object ChooseMemberCouponErrorHandler : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        // Toast 错误信息
        Tip.toast(appException.errorMsg)
        LogUtils.warnInfo(appException.errorMsg)
        appException.printStackTrace()
    }
}

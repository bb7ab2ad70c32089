/*
 * Handles a failed member-points request by toasting the error message, then printing the
 * exception's stack trace.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object GetMemberPointsInfoErrorHandler : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        // Toast 错误信息
        Tip.toast(appException.errorMsg)
        appException.printStackTrace()
    }
}

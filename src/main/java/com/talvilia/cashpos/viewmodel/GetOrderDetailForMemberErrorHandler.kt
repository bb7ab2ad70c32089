/*
 * Shows a failed member order-detail request to the user as a toast of its error message only.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

object GetOrderDetailForMemberErrorHandler : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        // Toast 错误信息
        Tip.toast(appException.errorMsg)
    }
}

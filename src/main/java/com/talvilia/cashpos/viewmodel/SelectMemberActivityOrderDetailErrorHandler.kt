/*
 * Toasts the error message of each AppException it receives and keeps no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 选择会员活动后，获取订单详情失败处理
 */
object SelectMemberActivityOrderDetailErrorHandler : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        Tip.toast(appException.errorMsg)
    }

}

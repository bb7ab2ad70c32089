/*
 * Toasts the error message of each AppException it receives and keeps no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 保存暂存订单请求失败
 */
object SaveTempOrderErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

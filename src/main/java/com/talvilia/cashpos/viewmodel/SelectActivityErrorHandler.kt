/*
 * Toasts the error message of each AppException it receives and keeps no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 选择活动失败的处理。
 */
object SelectActivityErrorHandler: (AppException) -> Unit{
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

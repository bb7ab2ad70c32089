/*
 * Toasts the error message of each AppException it receives and keeps no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 选择会员活动失败处理
 */
object SelectMemberActivityErrorHandler: (AppException) -> Unit{
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

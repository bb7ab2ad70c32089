/*
 * Error callback for refunding dishes; it only toasts the exception's errorMsg.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * @Description 退菜失败
 */
object RefundDishError : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

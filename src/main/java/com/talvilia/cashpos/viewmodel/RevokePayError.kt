/*
 * Error callback for revoking the cloud payment; it toasts errorMsg and nothing else.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * @Description 撤销云支付失败
 */
object RevokePayError : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

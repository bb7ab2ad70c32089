/*
 * Error callback for moving an order into the cart; it only shows the exception's errorMsg as a
 * toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * @Description 取单到购物车失败
 */
object PopOrderToCarError : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

/*
 * A stateless error handler for member logout that only toasts the AppException's errorMsg, with
 * no retry or state change afterwards.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 会员登出
 *
 * @param it [AppException]
 */
internal object OnlineOrderMealDataStrategyMemberLogoutError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

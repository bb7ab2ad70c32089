/*
 * A stateless function object that handles a failed login-authorization request by showing the
 * AppException's errorMsg as a toast and nothing more.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 登录授权失败时提示错误信息
 *
 * @param it [AppException]
 */
internal object OnlineOrderMealDataStrategyLoginAuthorizeError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

/*
 * Reports a failed authorization request by toasting its error message and passing false to
 * authorizeBlock.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

internal class LoginAuthorizeErrorCallback(
    private val authorizeBlock: (Boolean) -> Unit,
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
        authorizeBlock(false)
    }
}

package com.talvilia.cashpos.app

import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup
import com.ixdevo.fushi.ext.request
import kotlin.jvm.functions.Function4

internal class LoginAuthorizePopupCallback(
    private val viewModel: AppViewModel,
    private val authorizeBlock: (Boolean) -> Unit,
) : Function4<Int, String, String, LoginAuthorizePopup, Unit> {
    override fun invoke(
        step: Int,
        account: String,
        code: String,
        thisPopup: LoginAuthorizePopup
    ) {
        // Step 0 sends the account and code to the check request; any other step value goes to
        // verify.
        if (step == 0) {
            viewModel.request(
                LoginAuthorizeCheckRequest(account, code),
                LoginAuthorizeCheckSuccess(viewModel, thisPopup, authorizeBlock),
                LoginAuthorizeCheckError,
                true
            )
        } else {
            // Both branches pass the same popup and authorizeBlock, so the success handler can
            // close the popup and report the result.
            viewModel.request(
                LoginAuthorizeVerifyRequest(account, code),
                LoginAuthorizeVerifySuccess(viewModel, thisPopup, authorizeBlock),
                LoginAuthorizeVerifyError,
                true
            )
        }
    }
}

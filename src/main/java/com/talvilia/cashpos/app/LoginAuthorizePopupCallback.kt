/*
 * Sends the account and code typed into the authorization popup to one of two requests. Each
 * request has its own success and error callbacks that share the popup and authorizeBlock.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup
import com.ixdevo.fushi.ext.request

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
        // Step 0 sends the pair as account and password; any other step sends it as an SMS
        // verification code.
        if (step == 0) {
            viewModel.request(
                { requestAccountPwdAuthorize(account, code) },
                AccountPwdAuthorizeSuccess(viewModel, thisPopup, authorizeBlock),
                AccountPwdAuthorizeError,
                true
            )
        } else {
            viewModel.request(
                { requestSmsCodeAuthorize(account, code) },
                SmsCodeAuthorizeSuccess(viewModel, thisPopup, authorizeBlock),
                SmsCodeAuthorizeError,
                true
            )
        }
    }
}

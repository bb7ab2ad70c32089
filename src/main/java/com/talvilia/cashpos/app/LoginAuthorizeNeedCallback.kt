/*
 * Decides the login authorization step from the server's answer. When authorization is needed, it
 * opens a popup whose submit and dismiss handlers report the outcome. Otherwise it passes true to
 * authorizeBlock straight away.
 */
package com.talvilia.cashpos.app

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup

internal class LoginAuthorizeNeedCallback(
    private val authorizeBlock: (Boolean) -> Unit,
    private val viewModel: AppViewModel,
    private val context: Context,
) : Function1<Boolean, Unit> {
    override fun invoke(isNeedAuthorize: Boolean) {
        LogUtils.e("loginAuthorizeVerify: isNeedAuthorize: $isNeedAuthorize")
        // isNeedNotify is set before the popup shows, so the dismiss listener and success
        // callbacks can read it.
        if (isNeedAuthorize) {
            viewModel.isNeedNotify = true
            val popupCallback = LoginAuthorizePopupCallback(viewModel, authorizeBlock)
            LoginAuthorizePopup(context) { step, account, code, thisPopup ->
                popupCallback(step, account, code, thisPopup)
            }.setOnDismissListener(LoginAuthorizeDismissListener(viewModel, authorizeBlock)).showPopupWindow()
        } else {
            authorizeBlock(true)
        }
    }
}

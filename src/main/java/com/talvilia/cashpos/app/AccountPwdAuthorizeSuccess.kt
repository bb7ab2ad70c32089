/*
 * Success handler for account and password authorization. It clears isNeedNotify before dismissing
 * the popup, so LoginAuthorizeDismissListener does not also report a refusal, and then passes true
 * to authorizeBlock.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup

internal class AccountPwdAuthorizeSuccess(
	private val viewModel: AppViewModel,
	private val popup: LoginAuthorizePopup,
	private val authorizeBlock: (granted: Boolean) -> Unit
) : Function1<Any, Unit> {
	override fun invoke(it: Any) {
		//阻止监听回调
		viewModel.isNeedNotify = false
		//关闭授权弹窗
		popup.dismiss()
		//执行回调
		authorizeBlock(true)
	}

}

/*
 * Reports a refusal when the authorization popup closes. authorizeBlock(false) runs only while
 * isNeedNotify is still true, and both success handlers clear that flag before they dismiss the
 * popup.
 */
package com.talvilia.cashpos.app

import razerdp.basepopup.BasePopupWindow

class LoginAuthorizeDismissListener internal constructor(
	private val viewModel: AppViewModel,
	private val authorizeBlock: (granted: Boolean) -> Unit
) : BasePopupWindow.OnDismissListener() {

	override fun onDismiss() {
		//检查回调
		if (viewModel.isNeedNotify) {
			authorizeBlock(false)
		}
	}

}

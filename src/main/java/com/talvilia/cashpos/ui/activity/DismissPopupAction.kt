/*
 * Wraps a LoginAuthorizePopup so other code can close it later by invoking this action.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup

/**
 * 手动释放弹窗
 * @param popup LoginAuthorizePopup
 */
internal class DismissPopupAction(private val popup: LoginAuthorizePopup) : () -> Unit {
	override fun invoke() {
		popup.dismiss()
	}
}

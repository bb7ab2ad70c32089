/*
 * Sends a supervisor's credentials, with the refund's pay type, amount and ids, to the view model
 * for authorization.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup

/**
 * 验证主管授权
 * @param activity OrderMealActivity
 * @param info RefundInfo
 */
internal class LoginAuthorizeListener(
	private val activity: OrderMealActivity,
	private val info: RefundInfo,
) : (Int, String, String, LoginAuthorizePopup) -> Unit {
	override fun invoke(authType: Int, account: String, code: String, thisPopup: LoginAuthorizePopup) {
		// The popup is handed over wrapped in DismissPopupAction, so the view model can close it
		// itself.
		activity.mViewModel.loginAuthorize(
			authType,
			account,
			code,
			info.payType, info.payAmount, info.id, info.ordId, DismissPopupAction(thisPopup)
		)
	}
}

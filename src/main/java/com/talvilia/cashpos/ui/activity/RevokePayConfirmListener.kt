/*
 * On confirm, asks the view model to revoke an online payment using the refund info's pay type,
 * amount, id and order id.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp

/**
 * 撤销支付提示框点击监听
 * @param activity OrderMealActivity
 * @param info RefundInfo
 */
internal class RevokePayConfirmListener(
	private val activity: OrderMealActivity,
	private val info: RefundInfo,
) : CommonChoosePopUp.CommonChooseListener {
	override fun onConfirmClick() {
		activity.mViewModel.revokePayOnline(
			info.payType,
			info.payAmount,
			info.id,
			info.ordId,
		)
	}
}

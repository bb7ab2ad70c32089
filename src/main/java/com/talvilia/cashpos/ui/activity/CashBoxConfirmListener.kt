/*
 * Opens the cash drawer through DeviceUtil, passing the activity, when the confirm button of a
 * CommonChoosePopUp is pressed.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.util.DeviceUtil

/**
 * 打开钱箱提示框确认按钮监听
 * @param activity OrderMealActivity
 */
internal class CashBoxConfirmListener(private val activity: OrderMealActivity) :
	CommonChoosePopUp.CommonChooseListener {
	override fun onConfirmClick() {
		DeviceUtil.openCashBox(activity)
	}
}

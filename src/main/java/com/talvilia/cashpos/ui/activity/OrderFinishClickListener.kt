/*
 * Finishes the order on click; only when isTurnStarted is exactly false does it show the turn
 * popup instead, so a null value lets the order finish.
 */
package com.talvilia.cashpos.ui.activity

import android.view.View
import com.talvilia.cashpos.app.appViewModel

/**
 * 订单完成按钮点击监听
 * @param activity OrderMealActivity
 */
internal class OrderFinishClickListener(private val activity: OrderMealActivity) : (View) -> Unit {
	override fun invoke(it: View) {
		if (appViewModel.isTurnStarted.value == false) {
			activity.showTurnPopup(true)
			return
		}
		activity.finishOrder()
	}
}

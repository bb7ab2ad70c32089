/*
 * Click handler that passes the order detail's remaining amount to the view model's change
 * payment.
 */
package com.talvilia.cashpos.ui.activity

import android.view.View
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import kotlin.math.abs

/**
 * 找零方式选择提示框点击监听
 * @param activity OrderMealActivity
 * @param detail OrderDetail
 */
internal class ChangePayClickListener(
	private val activity: OrderMealActivity,
	private val detail: OrderDetail,
) : (View) -> Unit {
	override fun invoke(it: View) {
		val remainAmount = detail.remainAmount
		// Null becomes 0 and the sign is dropped, so a remainder of -12 is passed as 12.
		activity.mViewModel.changePay(
			if (remainAmount == null) {
				0
			} else {
				abs(remainAmount)
			},
		)
	}
}

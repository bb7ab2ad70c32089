/*
 * Resets the view model's accumulated top-up weight to zero, so the next weighing starts from
 * nothing.
 */
package com.talvilia.cashpos.ui.activity

import java.math.BigDecimal

/**
 * 清除缓存中的累计补秤重量
 * @param activity OrderMealActivity
 */
internal class ClearAccumulateWeightAction(private val activity: OrderMealActivity) : () -> Unit {
	override fun invoke() {
		activity.mViewModel.accumulateWeight = BigDecimal("0")
	}
}

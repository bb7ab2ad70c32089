/*
 * Gives the weight added since earlier top-ups: the current scale reading minus the view model's
 * accumulated weight.
 */
package com.talvilia.cashpos.ui.activity

import java.math.BigDecimal

/**
 * 累计补秤算法
 * 本次补秤实际重量 = 本次称重重量 - 之前累计的重量
 * @param activity OrderMealActivity
 */
internal class AccumulateWeightCalculator(private val activity: OrderMealActivity) : (BigDecimal) -> BigDecimal {
	override fun invoke(weight: BigDecimal): BigDecimal {
		// Example: a reading of 1.5 with 0.8 accumulated gives 0.7.
		return weight.subtract(activity.mViewModel.accumulateWeight)
	}
}

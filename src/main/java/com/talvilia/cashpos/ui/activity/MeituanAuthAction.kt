/*
 * Starts the view model's Meituan authorization check; the Int argument goes unused.
 */
package com.talvilia.cashpos.ui.activity


class MeituanAuthAction(private val activity: OrderMealActivity) : (Int) -> Unit {

    override fun invoke(type: Int) {
        activity.mViewModel.checkMeituanAuth()
    }
}

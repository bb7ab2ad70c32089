package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.viewmodel.OrderMealViewModel

/**
 * Starts the Meituan auth check; the passed type is not used.
 */
class MeituanAuthAction(private val activity: OrderMealActivity) : (Int) -> Unit {

    override fun invoke(type: Int) {
        (activity.mViewModel as OrderMealViewModel).checkMeituanAuth()
    }
}

/*
 * Starts the view model's Tictok authorization check; the argument goes unused.
 */
package com.talvilia.cashpos.ui.activity


class TictokAuthAction(private val activity: OrderMealActivity) : (Int) -> Unit {

    override fun invoke(typeInt: Int) {
        activity.mViewModel.checkTictokAuth()
    }

}

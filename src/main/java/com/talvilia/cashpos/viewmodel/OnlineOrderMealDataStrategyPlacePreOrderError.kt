/*
 * An error handler for placing an order that shows the AppException's errorMsg as a toast and
 * changes no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**下单*/
internal object OnlineOrderMealDataStrategyPlacePreOrderError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

/*
 * An error handler for clearing whole-order activities that shows the failure's errorMsg as a
 * toast and changes no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 *清除整单活动
 *
 * @param it [AppException]
 */
internal object OnlineOrderMealDataStrategyOverAllCancelError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }
}

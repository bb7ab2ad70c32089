/*
 * An error handler for packing dishes that shows the AppException's errorMsg as a toast and
 * changes no state.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**菜品打包*/
internal object OnlineOrderMealDataStrategyPackDishError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

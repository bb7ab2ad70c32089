/*
 * An error handler for opening or closing the service fee that shows the AppException's errorMsg
 * as a toast.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**打开关闭服务费*/
internal object OnlineOrderMealDataStrategyOpenOrCloseServiceFeeError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        Tip.toast(it.errorMsg)
    }

}

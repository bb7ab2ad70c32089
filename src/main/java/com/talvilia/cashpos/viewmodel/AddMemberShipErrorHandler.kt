/*
 * Handles a failed membership call by setting one TableViewModel flag to false, then showing the
 * error message in a centred toast and logging it.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

class AddMemberShipErrorHandler(val recharge: Boolean, val model: TableViewModel) :
    ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        // The recharge value, fixed at construction, picks which flag is reset.
        if (recharge) {
            model.shouldRecharge.setValue(false)
        } else {
            model.addMemberResult.setValue(false)
        }
        Tip.toastDarkCenter(it.errorMsg)
        LogUtils.warnInfo(it.errorMsg)
    }
}

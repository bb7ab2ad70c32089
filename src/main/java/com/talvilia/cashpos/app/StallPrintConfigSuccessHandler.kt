/*
 * Saves a received StallPrintConfigRsp as stall info in the shared Repository singleton, then logs
 * its string form at debug level.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.util.LogUtils

object StallPrintConfigSuccessHandler : Function1<StallPrintConfigRsp, Unit> {
    override fun invoke(it: StallPrintConfigRsp) {
        Repository.getInstance().setStallInfo(it)
        LogUtils.debugInfo(it.toString())
    }
}

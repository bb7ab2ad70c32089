/*
 * Stores a fetched stall print config as stallInfo on the Repository singleton, then logs it.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.ticket.StallPrintConfigRsp
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.util.LogUtils

//IN_FUNC_LITERAL
internal object StallPrintConfigSuccessHandler : (StallPrintConfigRsp) -> Unit {
    override fun invoke(it: StallPrintConfigRsp) {
        // This overwrites any earlier value.
        Repository.getInstance().stallInfo = it
        LogUtils.debugInfo(it.toString())
    }
}

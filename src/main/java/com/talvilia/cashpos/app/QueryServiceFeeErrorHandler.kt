/*
 * Handles a Throwable by printing its stack trace, toasting its message and logging that message
 * under LOCAL_DATA_TAG.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

object QueryServiceFeeErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        // A null message skips the toast, but the log line below still runs and shows it as the
        // text null.
        it.message?.let { Tip.toast(it) }
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败502 \n " + it.message)
    }
}

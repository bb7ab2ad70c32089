/*
 * Handles a failed necessity config page by printing the stack trace, showing any message as a
 * toast and logging it.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

internal object NecessityConfigPageError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        throwable.message?.let { Tip.toast(it) }
        LogUtils.debugInfo("LOCAL_DATA_TAG",
            "数据库插入失败401 \n ${throwable.message}"
        )
    }
}

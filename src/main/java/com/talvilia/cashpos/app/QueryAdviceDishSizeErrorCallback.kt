/*
 * Handles a failed suggested-dish-size fetch by printing the stack trace, toasting any message and
 * logging the failure.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

internal object QueryAdviceDishSizeErrorCallback : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        it.message?.run {
            Tip.toast(this)
        }
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败205 \n ${it.message}")
    }
}

/*
 * Reports a failed service fee ignore-dish sync by printing the stack trace, logging the message
 * and toasting it when it is not null.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

object ServiceFeeIgnoreDishErrorHandler: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        it.message?.let { message -> Tip.toast(message) }
        LogUtils.debugInfo("LOCAL_DATA_TAG","数据库插入失败502 \n " + it.message)
    }
}

/*
 * Reports a failed service fee config sync by printing the stack trace, toasting any non-null
 * message and logging it.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

object ServiceFeeConfigErrorHandler: (Throwable) -> Unit  {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        it.message?.let { message -> Tip.toast(message) }
        LogUtils.debugInfo("LOCAL_DATA_TAG","数据库插入失败501 \n " + it.message)
    }
}

/*
 * Reports a failed sale-activity dish relation sync by printing the stack trace, logging the
 * message and showing it as a toast when it is not null.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

object SaleActivityDishRelationErrorHandler: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        it.message?.let { message -> Tip.toast(message) }
        LogUtils.debugInfo("LOCAL_DATA_TAG","数据库插入失败301 \n " + it.message)
    }
}

/*
 * Reports a Throwable: prints its stack trace, toasts its message when non-null, and logs it under
 * LOCAL_DATA_TAG with marker 212.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

object DishSideInsertErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        throwable.message?.let { Tip.toast(it) }
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败212 \n ${throwable.message}")
    }
}

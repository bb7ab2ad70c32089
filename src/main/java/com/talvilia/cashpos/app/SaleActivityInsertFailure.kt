/*
 * Error callback for the sale-activity insert step: prints the stack trace, shows any message as a
 * toast and logs it.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

internal object SaleActivityInsertFailure : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        throwable.message?.let { Tip.toast(it) }
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败302 \n ${throwable.message}")
    }

}

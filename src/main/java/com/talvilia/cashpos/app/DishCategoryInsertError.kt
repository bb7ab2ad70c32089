/*
 * Handles a Throwable three ways: prints the stack trace, toasts any non-null message and logs it
 * under LOCAL_DATA_TAG.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

val dishCategoryInsertError: (t: Throwable) -> Unit = {
    it.printStackTrace()
    it.message?.let { message -> Tip.toast(message) }
    LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败210 \n ${it.message}")
}

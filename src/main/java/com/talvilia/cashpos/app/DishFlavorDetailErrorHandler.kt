/*
 * Prints the stack trace, toasts the message and logs it under LOCAL_DATA_TAG.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

object DishFlavorDetailErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        // A null message skips the toast, and the log then shows null.
        throwable.message?.let { Tip.toast(it) }
        LogUtils.debugInfo(
            "LOCAL_DATA_TAG",
            "\u6570\u636e\u5e93\u63d2\u5165\u5931\u8d25207 \n ${throwable.message}"
        )
    }
}

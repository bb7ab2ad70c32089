/*
 * Failure callback that logs a fixed message; the throwable itself is not logged.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils

private object SyncShoppCarAndOrderPayLogFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtils.e("在线支付后，删除原本地订单失败")
    }
}

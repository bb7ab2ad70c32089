/*
 * Success callback that logs a fixed debug message after the local order is deleted.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils

private object SyncShoppCarAndOrderPayLogSuccess : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        LogUtils.d("在线支付后，删除原本地订单")
    }
}

/*
 * Logs one fixed debug line once the payment-table write has finished without error.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils

/**
 * Success callback: it takes Unit, so it only logs and has no result to use.
 */
internal object AppViewModelUpdatePaymentDbLogSuccess : (Unit) -> Unit {
  override fun invoke(it: Unit) {
        LogUtils.debugInfo("交易表更新成功")
    }

}

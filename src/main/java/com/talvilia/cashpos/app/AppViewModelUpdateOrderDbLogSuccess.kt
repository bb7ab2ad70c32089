/*
 * Logs one fixed debug line once the order-table write has finished without error.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils

/**
 * Success callback: it takes Unit, so it only logs and has no result to use.
 */
internal object AppViewModelUpdateOrderDbLogSuccess : (Unit) -> Unit {
  override fun invoke(it: Unit) {
        LogUtils.debugInfo("订单表更新成功")
    }

}

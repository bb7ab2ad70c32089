package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 取消折扣
 */
val CancelDiscountErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

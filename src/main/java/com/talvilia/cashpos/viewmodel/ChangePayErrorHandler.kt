package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 改单
 */
val ChangePayErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

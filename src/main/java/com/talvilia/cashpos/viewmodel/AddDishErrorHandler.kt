package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 加菜
 */
val AddDishErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 添加称重菜品
 */
val AddDishWeighErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 加菜之前选择具体属性
 */
val ChooseDetailBeforeAddDishErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

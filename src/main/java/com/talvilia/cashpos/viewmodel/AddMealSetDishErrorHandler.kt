package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 添加可选套餐菜品
 */
val AddMealSetDishErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

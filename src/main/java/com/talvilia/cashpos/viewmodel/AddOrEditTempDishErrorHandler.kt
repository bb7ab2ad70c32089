package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/**
 * 新增或者编辑临时菜
 */
val AddOrEditTempDishErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

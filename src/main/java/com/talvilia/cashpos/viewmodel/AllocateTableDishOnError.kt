package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

//餐品转台失败
val AllocateTableDishOnError: (appException: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

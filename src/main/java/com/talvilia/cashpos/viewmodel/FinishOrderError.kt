package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/*
 * 完成订单请求失败
 * */
private val finishOrderError : (it: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

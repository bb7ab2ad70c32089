package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/*
 * freeOrder 确认请求失败
 * */
val freeOrderConfirmError : (it: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

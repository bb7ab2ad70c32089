package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/*
 * freeOrder 取消请求失败
 * */
val freeOrderCancelError : (it: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

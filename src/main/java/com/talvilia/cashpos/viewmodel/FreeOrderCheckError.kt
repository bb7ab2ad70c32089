package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/*
 * freeOrder 冲突检查请求失败
 * */
val freeOrderCheckError : (it: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/*
 * 获取菜品详情的接口请求失败
 * */
private val getDishDetailError : (it: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

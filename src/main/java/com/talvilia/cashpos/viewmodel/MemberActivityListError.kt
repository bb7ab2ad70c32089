package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

/*
 * 获取会员活动列表请求失败
 * */
private val memberActivityListError : (it: AppException) -> Unit = {
    Tip.toast(it.errorMsg)
}

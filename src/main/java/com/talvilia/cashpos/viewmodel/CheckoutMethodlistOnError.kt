package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

//报错也不弹窗
val CheckoutMethodlistOnError: (appException: AppException) -> Unit = {
    LogUtils.warnInfo(it.errorMsg)
}

/*
 * Error callback for the on-credit customer query: shows the message in a dark centered toast,
 * then logs it as a warning.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

/**
 * 查询赊欠客户 网络失败或其他原因
 */
object QueryOnCreditCustomersError: (AppException) -> Unit{
    override fun invoke(it: AppException) {
        Tip.toastDarkCenter(it.errorMsg)
        LogUtils.warnInfo(it.errorMsg)
    }
}

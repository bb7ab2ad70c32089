/*
 * Error callback that logs the ticket template list request's errorMsg at error level through
 * blankj LogUtils.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.AppException

internal object TicketTemplateListErrorLogger : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.e(it.errorMsg)
    }
}

/*
 * Error handler that discards the exception, so the user sees nothing.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException

object TempOrderNumErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        //临单数量查询失败时不做处理
    }
}

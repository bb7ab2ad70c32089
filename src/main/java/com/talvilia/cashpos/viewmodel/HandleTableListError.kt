/*
 * Reports a failed table-list request by printing its stack trace and toasting its message.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

fun handleTableListError(it: AppException) {


    it.printStackTrace()
    Tip.toast( it.errorMsg)
}

package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

object QueryNotReceivedErrorHandler : Function1<AppException, Unit> {
    // Errors from the missed-order check are ignored.
    override fun invoke(it: AppException) {
    }
}

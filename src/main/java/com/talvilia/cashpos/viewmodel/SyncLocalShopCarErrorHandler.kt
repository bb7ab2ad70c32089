/*
 * Reports a failed request's error code and message to TraceUtil without showing anything to the
 * user.
 */
package com.talvilia.cashpos.viewmodel

import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.TraceUtil

private object SyncLocalShopCarErrorHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        TraceUtil.reportSyncShopCarError(it.errCode, it.errorMsg)
    }
}

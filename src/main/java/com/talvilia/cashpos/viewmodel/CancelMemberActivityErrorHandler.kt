package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

// cancelMemberActivity
val CancelMemberActivityErrorHandler = { it: AppException ->
    Tip.toast(it.errorMsg)
}

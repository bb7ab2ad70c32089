package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException
import kotlin.jvm.functions.Function1

internal object SmsCodeAuthorizeError : Function1<AppException, Unit> {
	override fun invoke(it: AppException) {
		Tip.toast(it.errorMsg)
	}

}

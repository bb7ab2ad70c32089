package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException
import kotlin.jvm.functions.Function1

internal object PrintStackTraceHandler : Function1<AppException, Unit> {

	override fun invoke(it: AppException) {
		it.printStackTrace()
	}

}

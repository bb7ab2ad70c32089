package com.talvilia.cashpos.app

import kotlin.jvm.functions.Function1

internal object LocalizationDataFetchCallback : Function1<Boolean, Unit> {

	override fun invoke(flag: Boolean) {
		//不做处理
	}

}

/*
 * Callback for the localization data fetch that ignores the Boolean flag it receives.
 */
package com.talvilia.cashpos.app


internal object LocalizationDataFetchCallback : Function1<Boolean, Unit> {

	override fun invoke(flag: Boolean) {
		//不做处理
	}

}

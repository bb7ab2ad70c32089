/*
 * Error handler that only prints the exception's stack trace and shows nothing to the user.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

internal object PrintStackTraceHandler : Function1<AppException, Unit> {

	override fun invoke(it: AppException) {
		it.printStackTrace()
	}

}

/*
 * Error handler for account and password authorization that shows the exception's errorMsg to the
 * user as a toast.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.network.AppException

internal object AccountPwdAuthorizeError : Function1<AppException, Unit> {
	override fun invoke(it: AppException) {
		Tip.toast(it.errorMsg)
	}

}

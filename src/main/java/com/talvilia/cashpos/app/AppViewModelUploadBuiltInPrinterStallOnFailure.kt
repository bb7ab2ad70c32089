/*
 * Adapts the binding upload's error handler into a call of the given fallback, followed by the
 * exception's stack trace.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

/**
 * Failure path runs bindNoStall first, then prints the exception.
 */
internal class AppViewModelUploadBuiltInPrinterStallOnFailure(
    private val bindNoStall: () -> Unit,
    ) : (AppException) -> Unit {
  override fun invoke(it: AppException) {

                bindNoStall()
                it.printStackTrace()
    }

}

/*
 * Adapts the binding upload's success handler, whatever its result type, into a call of the
 * no-argument callback.
 */
package com.talvilia.cashpos.app

/**
 * The response body is ignored, and any successful result only triggers bindStallSuccess.
 */
internal class AppViewModelUploadBuiltInPrinterStallOnSuccess(
    private val bindStallSuccess: () -> Unit,
    ) : (Any) -> Unit {
  override fun invoke(it: Any) {
                bindStallSuccess()
    }

}

/*
 * Failure callback that prints the throwable's stack trace and does nothing else.
 */
package com.talvilia.cashpos.viewmodel

internal object UpdateLocalOrderFailed : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}

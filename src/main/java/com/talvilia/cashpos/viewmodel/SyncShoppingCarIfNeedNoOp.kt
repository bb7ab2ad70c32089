/*
 * Callback that does nothing, for callers that need a no-argument function.
 */
package com.talvilia.cashpos.viewmodel

private object SyncShoppingCarIfNeedNoOp : () -> Unit {
    override fun invoke() = Unit
}

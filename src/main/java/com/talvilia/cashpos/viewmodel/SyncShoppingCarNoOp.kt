/*
 * Empty no-argument callback; calling it has no effect and returns Unit.
 */
package com.talvilia.cashpos.viewmodel

private object SyncShoppingCarNoOp : () -> Unit {
    override fun invoke() = Unit
}

/*
 * A zero-argument callback that does nothing, for slots where no action is wanted.
 */
package com.talvilia.cashpos.viewmodel

private object SyncLocalShopCarNoop : Function0<Unit> {
    override fun invoke(): Unit = Unit
}

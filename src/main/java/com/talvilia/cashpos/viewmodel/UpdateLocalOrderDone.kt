/*
 * Success callback that takes Unit, does nothing and returns Unit.
 */
package com.talvilia.cashpos.viewmodel

internal object UpdateLocalOrderDone : (Unit) -> Unit {
    override fun invoke(it: Unit) = Unit
}

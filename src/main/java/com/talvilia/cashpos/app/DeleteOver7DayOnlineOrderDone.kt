/*
 * Completion callback that accepts Unit and does nothing when invoked.
 */
package com.talvilia.cashpos.app

object DeleteOver7DayOnlineOrderDone : (Unit) -> Unit {
    override operator fun invoke(p1: Unit) {

    }
}

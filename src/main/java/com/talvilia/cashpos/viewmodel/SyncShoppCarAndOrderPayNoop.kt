/*
 * A singleton function object whose invoke does nothing, usable wherever a () -> Unit is needed.
 */
package com.talvilia.cashpos.viewmodel

object SyncShoppCarAndOrderPayNoop: () -> Unit {
  override fun invoke() {
  }
}

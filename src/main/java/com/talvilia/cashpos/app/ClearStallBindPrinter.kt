/*
 * Deferred action that sets stallId to null on the Printer instance it was given, then binds that
 * same printer through the view model with true.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.entity.Printer

internal class ClearStallBindPrinter(
	private val builtInPrinter: Printer,
	private val viewModel: AppViewModel
) : Function0<Unit> {
	override fun invoke() {
		//清空stallId后重新绑定
		builtInPrinter.stallId = null
		viewModel.bindPrinter(builtInPrinter, true)
	}

}

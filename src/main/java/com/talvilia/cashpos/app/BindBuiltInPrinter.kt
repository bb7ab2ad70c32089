/*
 * Deferred action that binds the given built-in printer through the view model, passing true as
 * the second argument.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.entity.Printer

internal class BindBuiltInPrinter(
	private val viewModel: AppViewModel,
	private val builtInPrinter: Printer
) : Function0<Unit> {
	override fun invoke() {
		viewModel.bindPrinter(builtInPrinter, true)
	}
}

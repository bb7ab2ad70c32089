package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.entity.Printer

object DiscoveryUsbPrinterHandler : (List<Printer>) -> Unit {
    override operator fun invoke(it: List<Printer>) {
        // An empty discovery leaves the list untouched, so observers get no update.
        if (it.isNotEmpty()) {
            // Appends to the current list, or starts a new one if none exists yet.
            val list = appViewModel.newPrinterList?.value ?: mutableListOf()
            list.addAll(it)
            appViewModel.updateNewPrinterList(list)
        }
    }

}

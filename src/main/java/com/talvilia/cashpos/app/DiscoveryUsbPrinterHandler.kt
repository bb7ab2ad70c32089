package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.entity.Printer

object DiscoveryUsbPrinterHandler : (List<Printer>) -> Unit {
    override operator fun invoke(it: List<Printer>) {
        // An empty discovery leaves the list untouched, so observers get no update.
        if (it.isNotEmpty()) {
            // Appends the printers not listed yet to the current list (a network search calls back
            // with its whole growing result), or starts a new one if none exists yet.
            val list = appViewModel.newPrinterList?.value ?: mutableListOf()
            list.addAll(it.filter { p -> list.none { it.deviceId == p.deviceId && it.productName == p.productName } })
            appViewModel.updateNewPrinterList(list)
        }
    }

}

/*
 * Searches for Wi-Fi printers with the PrinterFinder SDK on an IO coroutine and turns each newly
 * found device into a Printer record in DISCONNECT state. The SDK listener collects devices into a
 * local list while the search runs. It hands that list to onResult only when the search reports
 * completion. Devices are keyed by MAC address, and any whose name or serial contains NET_XBY_RP80
 * are left out.
 */
package com.talvilia.cashpos.printer.vendor.gb.searcher

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.prideza.sdk2.ConnectType
import com.prideza.sdk2.PrinterFinder
import com.prideza.sdk2.model.WifiPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GbNetworkSearcher : ISearcherWithNetwork {

    val NET_XBY_RP80 = "RP80"

    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit) {
        val list = mutableListOf<Printer>()
        val finder = PrinterFinder()
        (launchScope ?: printerScope).launch(Dispatchers.IO) {
            try {
                finder.searchPrinters(ConnectType.WIFI,
                    object : PrinterFinder.SimpleSearchPrinterResultListener() {
                        override fun onSearchNetworkPrinter(wifiPrinter: WifiPrinter) {
                            super.onSearchNetworkPrinter(wifiPrinter)
                            // A MAC already in the list is skipped, so repeated reports of the
                            // same printer add only one entry.
                            val element = list.firstOrNull { it.deviceId == wifiPrinter.mac }
                            if (element == null) {
                                if (wifiPrinter.name.contains(NET_XBY_RP80)
                                    || wifiPrinter.sn.contains(NET_XBY_RP80)
                                ) {
                                    return
                                }
                                list.add(
                                    Printer(
                                        id = null,
                                        deviceId = wifiPrinter.mac,
                                        deviceName = "",
                                        productName = wifiPrinter.ip,
                                        typeCode = PrinterType.SMALL_TICKET.key,
                                        brandName = PrinterBrand.GB.key,
                                        paperWidth = PaperWidth.W80.getKey(),
                                        stallId = null,
                                        statusCode = PrinterStatus.DISCONNECT.key,
                                        interface_Type = PrinterInterfaceType.NET.value
                                    )
                                )
                            }
                        }

                        override fun onSearchCompleted() {
                            super.onSearchCompleted()
                            onResult(list)
                        }
                    })
            } catch (e: Exception) {
                // If searchPrinters throws, the error is only logged and onResult is never called.
                LogUtils.e(e.message)
            }
        }
    }

}

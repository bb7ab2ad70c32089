/*
 * Discovers HY network printers over UDP through the vendor library and turns a reported address
 * into a Printer record for the caller. The library calls back with an IP string. A non-empty
 * string becomes one W80 small-ticket Printer whose deviceId and productName are both that
 * address, and the scan is then closed. launchScope is not used.
 */
package com.talvilia.cashpos.printer.vendor.hy

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import kotlinx.coroutines.CoroutineScope
import print.UDPConnection

class HyNetSearcher: ISearcherWithNetwork {

    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit) {
        UDPConnection.getUdpIP(PrinterConfig.mApplication) {
            // An empty string produces no result and leaves the scan open. A non-empty one
            // delivers a list of exactly one printer before the scan is closed.
            if (it.isNotEmpty()) {
                onResult.invoke(arrayListOf(Printer( id = null, deviceId = it, deviceName = null, productName = it, typeCode = PrinterType.SMALL_TICKET.key, brandName = PrinterBrand.HY.key, paperWidth = PaperWidth.W80.getKey(), stallId = null, statusCode = PrinterStatus.CONNECT.key, interface_Type = PrinterInterfaceType.NET.value)))
                UDPConnection.closeScan()
            }
        }
    }

}

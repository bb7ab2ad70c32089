/*
 * Reports Xy network printers that need a reconnect to the polling callback, using a broadcast
 * search. Each call first checks connected printers against the previous search's timestamps. It
 * then clears the maps and starts a new search, whose result reports printers that are
 * disconnected or whose IP changed.
 */
package com.talvilia.cashpos.printer.vendor.xy

import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.common.manager.polling.IPollingTask

class PollingTaskXyImpl : IPollingTask {

    private val TAG = "PollingTaskXyImpl"
    private var hasSearch = false
    private val netPrinterIpSet = hashMapOf<String, String>()
    private val netPrinterTimeIpSet = hashMapOf<String, Long>()
    /**
     * 180000 ms. A printer last found 120000 ms ago is skipped; one found 200000 ms ago, or never
     * found, is reported.
     */
    private val durationTime = 3 * 60 * 1000L

    override fun doPolling(printers: List<Printer?>, callback: IPollingCallback) {
        if (hasSearch) {
            printers.forEach { printer ->
                if (printer == null || !printer.isXyPrinter() || !printer.isNetPrinter() || !printer.isConnectStatus()) {
                    return@forEach
                }
                val lastIpTime = netPrinterTimeIpSet[printer.deviceId]
                // 每三分钟重新连接一次
                if (lastIpTime != null && System.currentTimeMillis() - lastIpTime <= durationTime) return@forEach
                callback.onResult(printer)
            }
        }
        // The maps are cleared after the check, so the next call only sees what this search has
        // returned.
        netPrinterIpSet.clear()
        netPrinterTimeIpSet.clear()
        hasSearch = true
        XYNetworkSearcher().onSearch { printerList ->
            printerList?.forEach { printer ->
                val macAddress = printer.deviceId
                // Found printers carry the MAC in deviceId and the IP in productName.
                val ipAddress = printer.productName
                if (macAddress == null || ipAddress == null) return@forEach
                netPrinterIpSet[macAddress] = ipAddress
                netPrinterTimeIpSet[macAddress] = System.currentTimeMillis()
            }
            printers.forEach { printer ->
                if (printer == null || !printer.isXyPrinter() || !printer.isNetPrinter() || !netPrinterIpSet.containsKey(printer.deviceId)) {
                    return@forEach
                }

                val ipChange = printer.productName != netPrinterIpSet[printer.deviceId]
                if (ipChange) {
                    printer.productName = netPrinterIpSet[printer.deviceId]
                }
                // An IP change alone is not reported for a disabled printer, but a disconnected
                // printer is reported either way.
                if (printer.isDisconnectStatus() || (!printer.isDisableStatus() && ipChange)) {
                    callback.onResult(printer)
                }
            }
        }
    }
}

/*
 * Searches for Wi-Fi printers and updates the given Gb network printers whose deviceId equals a
 * found printer's MAC. A PrinterFinder is created on the main thread, and the search runs on an IO
 * coroutine in printerScope. doPolling returns before any results arrive. Each found printer is
 * added to wifiPrinterList. A matching record whose productName differs from the found IP gets
 * that IP written into productName. The callback receives the record when its IP changed or it was
 * in disconnect status.
 */
package com.talvilia.cashpos.printer.vendor.gb

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.polling.IPollingCallback
import com.talvilia.cashpos.printer.common.manager.polling.IPollingTask
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.talvilia.cashpos.printer.common.thread.runInMainThread
import com.prideza.sdk2.ConnectType
import com.prideza.sdk2.PrinterFinder
import com.prideza.sdk2.model.WifiPrinter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PollingTaskGbImpl : IPollingTask {
    /**
     * Holds every printer found by the current search and is emptied at the start of each poll.
     */
    val wifiPrinterList = ArrayList<WifiPrinter>()

    override fun doPolling(
        printers: List<Printer?>,
        callback: IPollingCallback
    ) {
        // The list is cleared on the calling thread, while entries are added later from the search
        // listener.
        wifiPrinterList.clear()
        runInMainThread {
            val printerFinder = PrinterFinder()
            printerScope.launch(Dispatchers.IO) {
                try {
                    // 1. 搜索网络连接
                    printerFinder.searchPrinters(ConnectType.WIFI, object :
                        PrinterFinder.SimpleSearchPrinterResultListener() {
                        override fun onSearchNetworkPrinter(wifiPrinter: WifiPrinter) {
                            super.onSearchNetworkPrinter(wifiPrinter)
                            LogUtils.d("GbNet80 ${wifiPrinter.mac}/${wifiPrinter.ip}")
                            wifiPrinterList.add(wifiPrinter)

                            // Null entries fail the == true check and are skipped.
                            for (printer in printers) {
                                if (printer?.isGbPrinter() == true
                                    && printer.isNetPrinter()
                                    && printer.deviceId == wifiPrinter.mac
                                ) {
                                    val changeIp =
                                        printer?.productName != wifiPrinter.ip
                                    if (changeIp) printer.productName = wifiPrinter.ip
                                    // 1. 状态改变是同一ip地址
                                    // 2. 发生了ip改变
                                    if (changeIp || printer?.isDisconnectStatus() == true) {
                                        LogUtils.d("GbNet80 变更上线或变更IP")
                                        // The callback receives the same Printer object that was
                                        // just changed, not a copy.
                                        callback.onResult(printer)
                                    }
                                }
                            }
                        }

                        override fun onSearchCompleted() {
                            super.onSearchCompleted()
                            LogUtils.d("GbNet80 onSearchCompleted")
                        }
                    })
                } catch (e: Exception) {
                    // Only the message is logged and nothing is rethrown, so a failed search
                    // reports nothing to the callback.
                    LogUtils.e(e.message)
                }
            }
        }
    }
}

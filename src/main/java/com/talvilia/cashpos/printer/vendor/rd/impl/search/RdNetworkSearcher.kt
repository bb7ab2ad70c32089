/*
 * Discovers RD printers on the local network by starting an anonymous IpScanner subclass and
 * turning each device it reports into a Printer entity. Every outcome reaches onResult through the
 * main-looper handler, so the callback runs on the main thread. It receives null when the scan
 * finds nothing or fails, and otherwise the list it built.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.search

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.talvilia.cashpos.printer.common.util.debugLog
import com.rt.printerlibrary.ipscan.DeviceBean
import com.rt.printerlibrary.ipscan.IpScanner
import kotlinx.coroutines.CoroutineScope

class RdNetworkSearcher : ISearcherWithNetwork {

    /**
     * Handler bound to the main looper, so each result posted through it reaches onResult on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<com.talvilia.cashpos.db.entity.Printer>?) -> Unit) {
        object : IpScanner() {

            override fun onSearchStart() {
            }

            override fun onSearchFinish(devicesList: List<*>?) {
                // A null list and an empty list are both reported as null, not as an empty list.
                if (devicesList == null || devicesList.isEmpty()) {
                    debugLog { "没有搜索到容大网口设备" }
                    handler.post { onResult(null) }
                    return
                }

                val printerList = mutableListOf<com.talvilia.cashpos.db.entity.Printer>()
                for (i in devicesList.indices) {
                    // Each element is force-cast, so a null entry or one that is not a DeviceBean
                    // throws inside this callback.
                    val bean = devicesList[i]!! as DeviceBean
                    val mac = bean.macAddress
                    val ip = bean.deviceIp
                    // Entries without an IP are skipped, so a non-empty scan can still deliver an
                    // empty list.
                    if (TextUtils.isEmpty(ip)) {
                        continue
                    }
                    // Network printers are stored as 80mm small-ticket printers with status
                    // CONNECT, the MAC address as deviceId and the IP in productName.
                    printerList.add(
                        com.talvilia.cashpos.db.entity.Printer(
                            id = null,
                            deviceId = mac,
                            deviceName = "",
                            productName = ip,
                            typeCode = PrinterType.SMALL_TICKET.key,
                            brandName = PrinterBrand.RD.key,
                            paperWidth = PaperWidth.W80.getKey(),
                            stallId = null,
                            statusCode = PrinterStatus.CONNECT.key,
                            interface_Type = PrinterInterfaceType.NET.value
                        )
                    )
                }
                handler.post { onResult(printerList) }
            }

            /**
             * An error is reported the same way as an empty scan, as null, and msg is dropped.
             */
            override fun onSearchError(msg: String) {
                handler.post { onResult(null) }
            }
        }.start()
    }
}

/*
 * Checks that a network printer can be reached through the shared XbyPrint. On a non-negative
 * handle it keeps the handle and the IP, closes the printer again and reports success.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.thread.runOnThread

class XbyNetConnector: IConnectorWithNetwork {
    private val NET_XBY_RP80 = "BTP-N60"
    var curIp: String? = ""
    var handle = 0

    /**
     * Runs on a background thread. If XbyInitializer was never initialised, connectResult is null
     * and no callback fires.
     */
    override fun doConnect(ip: String, callback: (IConnectCallback)) {
        runOnThread {
            val connectResult = XbyInitializer.xbyPrint?.OpenPrinterNet(NET_XBY_RP80, ip)
            connectResult?.apply {
                if (this >= 0) {
                    handle = this
                    curIp = ip
                    XbyInitializer.xbyPrint?.possdkNet?.ClosePrinter(this)
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)

                } else {
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
            }
        }
    }

    /**
     * Returns the last IP that connected, not an SDK object.
     */
    override fun getPrinterInstance(): Any? {
        return curIp
    }

    override fun disconnect() {
        XbyInitializer.xbyPrint?.possdkNet?.ClosePrinter(handle)
    }
}

/*
 * Probes a network printer at an IP through the vendor PrinterInstance, and remembers the IP when
 * the printer answers. doConnect builds a new instance on port 9100 with a callback wrapped in
 * MhtHandler, then opens the connection. The handler later reports the outcome on the main looper.
 * On success, the IP is stored, success is reported and the connection is closed again.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.galmedex.print.sdk.PrinterInstance

class Mht80NetConnector: IConnectorWithNetwork {

    var curIp: String? = null
    private val mhtHandler = MhtHandler()
    private var netInstance: PrinterInstance? = null

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // The instance is built with the handler before openConnection is called, so the handler
        // is in place when the result message arrives. Each call replaces the stored instance.
        netInstance = PrinterInstance(ip, 9100, mhtHandler.listenConnect {
            if (it) {
                curIp = ip
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                disconnect()
            } else {
                callback.callback(ConnectStatus.CONNECT_FAILED)
            }
        })
        netInstance?.openConnection()
    }

    /**
     * Returns the last IP that answered, or null. It never returns the PrinterInstance.
     */
    override fun getPrinterInstance(): Any? {
        return curIp
    }

    override fun disconnect() {
        netInstance?.closeConnection()
    }
}

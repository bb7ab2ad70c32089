/*
 * Connects to a network printer on port 9100 by creating an SDK PrinterInstance on a background
 * thread, and reports the outcome through the SprtHandler connect listener. preConnectIp and
 * usbInstance remember the last attempt, so a repeat call for the same IP reports success at once.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.printer.sdk.PrinterInstance
import kotlin.concurrent.thread

/**
 * 网络连接器实现
 */
class SprtNetworkConnector : IConnectorWithNetwork {
    private var preConnectIp: String? = null
    private val sprtHandler = SprtHandler()

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // This shortcut applies only when an instance exists and the IP matches; a failed attempt
        // clears preConnectIp, so the next call tries again.
        if (usbInstance != null && preConnectIp == ip) {
            callback.callback(ConnectStatus.CONNECT_SUCCESS)
            return
        }
        preConnectIp = ip
        thread {
            try {
                usbInstance = PrinterInstance(
                    preConnectIp,
                    9100,
                    sprtHandler.listenConnect { connected ->
                        if (connected) {
                            // On success the connection is closed right away but the instance is
                            // kept, so getPrinterInstance still returns it afterwards.
                            usbInstance?.closeConnection()
                            callback.callback(ConnectStatus.CONNECT_SUCCESS)
                        } else {
                            preConnectIp = null
                            callback.callback(ConnectStatus.CONNECT_FAILED)
                        }
                    }
                )
                usbInstance?.openConnection()
            } catch (e: Exception) {
                preConnectIp = null
                e.printStackTrace()
            }

        }
    }

    override fun getPrinterInstance(): Any? {
        return usbInstance
    }

    override fun disconnect() {
        usbInstance?.closeConnection()
    }

    var usbInstance: PrinterInstance? = null

}

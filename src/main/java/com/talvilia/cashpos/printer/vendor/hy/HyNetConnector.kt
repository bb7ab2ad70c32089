/*
 * Checks whether a network printer answers at a given IP through the vendor Print library, and
 * remembers that IP for later use. On success, doConnect stores the IP, reports success and then
 * closes the port again, so no port stays open. getPrinterInstance returns the stored IP, not a
 * printer object.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.util.Log
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import print.Print

class HyNetConnector: IConnectorWithNetwork {

    /**
     * This is set only after a successful open. It stays null until then, and it keeps the last
     * good IP after a later failed attempt.
     */
    var curIp: String? = null

    override fun doConnect(ip: String, callback: IConnectCallback) {
        val result = Print.portOpenWifi(PrinterConfig.mApplication, ip)
        // A result of 0 counts as success. Any other value reports CONNECT_FAILED and leaves curIp
        // unchanged.
        if (result == 0) {
            curIp = ip
            callback.callback(ConnectStatus.CONNECT_SUCCESS)
            disconnect()
        } else {
            callback.callback(ConnectStatus.CONNECT_FAILED)
        }
    }

    override fun getPrinterInstance(): Any? {
        Log.e("Rocky", " get current ip address $curIp")
        return curIp
    }

    override fun disconnect() {
        Print.PortClose()
    }
}

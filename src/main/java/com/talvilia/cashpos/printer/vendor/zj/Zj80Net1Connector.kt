/*
 * Connects to a network printer by IP through the ZjPrinterNetManager singleton and reports the
 * result through IConnectCallback. A successful connect records the IP, which getPrinterInstance
 * then returns, and immediately calls disconnect on the shared manager.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjHandler
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinterNetManager

class Zj80Net1Connector : IConnectorWithNetwork {
    /**
     * Stays null until a connect succeeds, then keeps the last successful IP, so the failure log
     * shows the previous one.
     */
    var curIp: String? = null
    private val mzjHandler: ZjHandler = ZjHandler()

    override fun doConnect(ip: String, callback: IConnectCallback) {
        ZjPrinterNetManager.getInstance().connect(ip, mzjHandler.listenConnect {
            if (it) {
                curIp = ip
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
                Log.e("Kestrel", " do connect device ip= ===================== $curIp")
                disconnect()
            } else {
                Log.w("Kestrel", " do connect device ip  fail fail = ===================== $curIp")
                callback.callback(ConnectStatus.CONNECT_FAILED)
            }
        })
    }

    /**
     * Returns the IP string rather than a printer object, and null before any successful connect.
     */
    override fun getPrinterInstance(): Any? {
        return curIp
    }

    override fun disconnect() {
        ZjPrinterNetManager.getInstance().disConnect()
    }


}

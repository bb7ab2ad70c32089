/*
 * Checks whether a network receipt printer answers by opening a vendor Ethernet port (ESC
 * commands, raw port 9100) on the shared printer coroutine scope and reporting the outcome through
 * the caller's callback. Any earlier port is closed, with a two-second pause, before a new one is
 * built, and the new port is closed again about three seconds after the attempt. Only the IP is
 * kept after that, and getPrinterInstance returns it.
 */
package com.talvilia.cashpos.printer.vendor.gb.connector

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithNetwork
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.talvilia.cashpos.printer.vendor.gb.listeners.NetConnectCallback
import com.gprinter.bean.PrinterDevices
import com.gprinter.io.EthernetPort
import com.gprinter.io.PortManager
import com.gprinter.utils.Command
import com.gprinter.utils.ConnMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GbNet80Connector : IConnectorWithNetwork {

	companion object{
		var lastPortManager: PortManager? = null
	}

    /**
     * Set when a connection attempt starts and overwritten by the vendor success callback; this
     * string, not a port object, is what getPrinterInstance returns.
     */
    var curIp: String? = null
    var portManager: PortManager? = null

    override fun doConnect(ip: String, callback: IConnectCallback) {
        // doConnect returns at once; the close, wait, open and callback steps all run later on the
        // IO dispatcher.
        printerScope.launch(Dispatchers.IO) {
            curIp = ip

            // Closes the previous port and waits 2000 ms, so the old port is shut before a new one
            // to the same IP is opened; on the first call portManager is null and this is skipped.
            portManager?.let {
                it.closePort()
                delay(2000)
            }

            val printerDevices = PrinterDevices.Build()
                .setContext(Utils.getApp())
                .setConnMethod(ConnMethod.WIFI)
                .setIp(ip)
                .setPort(9100)
                .setCommand(Command.ESC)
                .setCallbackListener(object : NetConnectCallback() {
                    override fun onSuccess(devices: PrinterDevices?) {
                        LogUtils.d("GbNet80Connector onSuccess:${devices?.ip}")
                        // Takes the IP reported by the library, which becomes null if devices is
                        // null.
                        curIp = devices?.ip
                        portManager?.closePort()
                        callback.callback(ConnectStatus.CONNECT_SUCCESS)
                    }

                    override fun onFailure() {
                        LogUtils.d("GbNet80Connector onFailure")
                        portManager?.closePort()
                        callback.callback(ConnectStatus.CONNECT_FAILED)
                    }

                    override fun onDisconnect() {
                        LogUtils.d("GbNet80Connector onDisconnect:")
                    }

                })
                .build()


            portManager = EthernetPort(printerDevices)

            // When openPort returns true, success is reported straight away; when it returns
            // false, the port is closed and this branch sends no status.
            if (portManager!!.openPort()) {
                LogUtils.d("GbNet80Connector onSuccess $curIp")
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
            } else {
                LogUtils.d("GbNet80Connector fail $curIp")
                portManager?.closePort()
            }

            // release the port again once the connection check is done
            delay(3000)
            // Logs the result returned by this final closePort.
            LogUtils.e("closePort--> ${portManager?.closePort()}")
        }
    }

    override fun getPrinterInstance(): Any? {
        LogUtils.e("curIp->$curIp")
        return curIp
    }

    override fun disconnect() {
        // Closes the companion lastPortManager as well as this instance's port, then clears
        // portManager so the next doConnect skips the close-and-wait step.
        printerScope.launch(Dispatchers.IO) {
            lastPortManager?.closePort()
            portManager?.closePort()
            portManager = null
        }
    }
}

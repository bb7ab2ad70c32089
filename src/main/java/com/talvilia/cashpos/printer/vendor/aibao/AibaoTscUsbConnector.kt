/*
 * Opens a USB connection to a printer through POSConnect and reports the outcome through
 * IConnectCallback. The connection is kept in connector so getPrinterInstance can wrap it in a
 * TSCPrinter, and disconnect closes it.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.hardware.usb.UsbDevice
import android.util.Log
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect
import net.posprinter.TSCPrinter

class AibaoTscUsbConnector : IConnectorWithUsb {
    companion object {
        private const val TAG = "AibaoUsbConnector"
    }

    private var connector: IDeviceConnection? = null

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        // 1: USB device type
        val connection = POSConnect.createDevice(1)
        // Connects by the device's system name; code 1 maps to CONNECT_SUCCESS, code 2 to
        // CONNECT_FAILED, and any other code is only logged, leaving the callback uncalled.
        connection.connect(usbDevice.deviceName) { code, message ->
            when (code) {
                // connected
                1 -> {
                    Log.i(TAG, "打印机连接成功 : $message")
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }
                // connection failed
                2 -> {
                    Log.e(TAG, "打印机连接失败 : $message")
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
                else -> Log.e(TAG, "doConnect: code = $code, message = $message")
            }
        }
        connector = connection
    }

    /**
     * Returns null until doConnect has run, and builds a new TSCPrinter around the same connection
     * on every call.
     */
    override fun getPrinterInstance(): Any? = connector?.let { TSCPrinter(it) }

    override fun disconnect() {
        connector?.close()
    }
}

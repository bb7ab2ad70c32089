/*
 * Connects to a ZQ printer over USB through the posprinter SDK and reports the result to the
 * caller's IConnectCallback. doConnect creates a USB device connection, starts connecting by the
 * device's name, and wraps the same connection in a ZqPosPrinter. getPrinterInstance hands out
 * that wrapper, and disconnect closes the connection. Each doConnect replaces the fields from the
 * previous call.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.hardware.usb.UsbDevice
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

class ZqUsbConnector : IConnectorWithUsb {

    private var connector: IDeviceConnection? = null
    private var device: UsbDevice? = null
    private var printer: ZqPosPrinter? = null

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        // device type 1: USB
        connector = POSConnect.createDevice(1).apply {
            // Only codes 1 and 2 reach the caller's callback; any other code is just logged, so
            // the callback never fires for it. device is recorded only on success.
            connect(usbDevice.deviceName) { code, msg ->
                when (code) {
                    // connected
                    1 -> {
                        Log.i(TAG, "打印机连接成功 : $msg")
                        device = usbDevice
                        callback.callback(ConnectStatus.CONNECT_SUCCESS)
                    }
                    // connection failed
                    2 -> {
                        Log.e(TAG, "打印机连接失败 : $msg")
                        callback.callback(ConnectStatus.CONNECT_FAILED)
                    }
                    else -> Log.e(TAG, "doConnect: code = $code, message = $msg")
                }
            }
        }

        // The wrapper is built right after connect is called, whatever the result code, so
        // getPrinterInstance returns it even when connecting fails.
        printer = ZqPosPrinter(connector!!)
    }

    override fun getPrinterInstance(): Any? = printer

    override fun disconnect() {
        // The fields are not cleared, so getPrinterInstance still returns the old printer after
        // this.
        connector?.close()
    }

    companion object {
        private const val TAG = "ZQUsbConnector"
    }
}

/*
 * Connects a printer over USB through POSConnect and wraps the connection as an XyPosPrinter.
 * doConnect creates the connection, stores it and maps result codes to ConnectStatus.
 * getPrinterInstance and disconnect act only on the stored connection.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import android.hardware.usb.UsbDevice
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

import xy.posprinter.XyPosPrinter

class HsUsbConnector : IConnectorWithUsb {
    private var connector: IDeviceConnection? = null

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        val connector: IDeviceConnection = POSConnect.createDevice(1)
        // Code 1 reports success and code 2 reports failure. Any other code is ignored, and the
        // callback is not called for it.
        connector.connect(usbDevice.deviceName) { code, msg ->
            when (code) {
                1 -> {
                    Log.e("HsPrinter", "浩顺打印机连接成功 : $msg")
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }

                2 -> {
                    Log.e("HsPrinter", "浩顺打印机连接失败 : $msg")
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }

                else -> {}
            }
        }
        // The field is assigned whatever the connect outcome is, so getPrinterInstance returns a
        // wrapper even after a failure code.
        this.connector = connector
    }


    /**
     * 获取打印机实例
     */
    override fun getPrinterInstance(): Any? {
        // Returns null until doConnect has run.
        return connector?.let { XyPosPrinter(it) }
    }


    override fun disconnect() {
        connector?.close()
    }
}

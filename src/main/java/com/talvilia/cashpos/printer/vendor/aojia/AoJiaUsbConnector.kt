/*
 * Opens a USB printer connection through the POSConnect SDK and exposes it as an XyPosPrinter.
 * doConnect creates and stores the device connection and reports result codes 1 and 2 to the
 * callback. getPrinterInstance wraps the stored connection, or returns null if doConnect has not
 * run, and disconnect closes it.
 */
package com.talvilia.cashpos.printer.vendor.aojia

import android.hardware.usb.UsbDevice
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

import xy.posprinter.XyPosPrinter

class AoJiaUsbConnector : IConnectorWithUsb {
    private var connector: IDeviceConnection? = null
    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        // 1: USB 设备
        val connector = POSConnect.createDevice(1)
        // Connects by the USB device name; result codes other than 1 and 2 reach no callback.
        connector.connect(usbDevice.deviceName) { code, msg ->
            // 1: 连接成功, 2: 连接失败
            when (code) {
                1 -> {
                    Log.e("PrinterLog", "奥家打印机连接成功 : " + msg)
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }
                2 -> {
                    Log.e("PrinterLog", "奥家打印机连接失败 : " + msg)
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
                else -> {
                }
            }
        }
        // The connection is kept whatever the result code, so getPrinterInstance wraps it even
        // after a failure.
        this.connector = connector
    }

    override fun getPrinterInstance(): Any? {
        return connector?.let {
            // Each call creates a new XyPosPrinter wrapper.
            XyPosPrinter(it)
        }
    }


    override fun disconnect() {
        // The field is not cleared, so a later getPrinterInstance still wraps the closed
        // connection.
        connector?.close()
    }
}

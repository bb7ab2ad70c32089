/*
 * Connects a USB label printer through the vendor SDK and exposes it as a TSCPrinter. Each
 * doConnect creates a new device connection and keeps the latest for getPrinterInstance and
 * disconnect; statuses 1 and 2 reach the callback, status 4 is only logged, and others are
 * dropped.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.hardware.usb.UsbDevice
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect
import net.posprinter.TSCPrinter

// 适用于标签打印机

class XyUsbTagConnectorNew : IConnectorWithUsb {

    private var connector: IDeviceConnection? = null

    init {
        initXyApi()
    }

    override fun doConnectBuiltIn(device: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(device, callback)
    }

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        // USB 连接
        val connectDevice = POSConnect.createDevice(1)
        connectDevice.connect(usbDevice.deviceName) { status: Int, message: String? ->
            when (status) {
                1 -> {
                    Log.e("Tomlee", "芯烨打印机连接成功 : $message")
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }
                2 -> {
                    Log.e("Tomlee", "芯烨打印机连接失败 : $message")
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
                4 -> {
                    Log.e("Tomlee", "芯烨打印机连接中断 : $message")
                }
            }
        }
        // Assigned right after connect is started, before any status arrives, so a pending or
        // failed connection can still be wrapped.
        connector = connectDevice
    }

    override fun getPrinterInstance(): Any? {
        val connector = connector ?: return null
        // Returns null before the first doConnect, otherwise a new TSCPrinter over the stored
        // connection on each call.
        return TSCPrinter(connector)
    }

    override fun disconnect() {
        connector?.close()
    }
}

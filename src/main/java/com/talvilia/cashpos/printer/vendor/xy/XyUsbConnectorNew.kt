/*
 * Connects a USB printer through the vendor SDK, creating a new device connection on every
 * doConnect and keeping the latest one for getPrinterInstance and disconnect. Only statuses 1 and
 * 2 reach the callback; any other status is dropped.
 */
package com.talvilia.cashpos.printer.vendor.xy

import android.hardware.usb.UsbDevice
import android.util.Log

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.IPOSListener
import net.posprinter.POSConnect

import xy.posprinter.XyPosPrinter

class XyUsbConnectorNew : IConnectorWithUsb {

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
        connectDevice.connect(usbDevice.deviceName, IPOSListener { status: Int, message: String? ->
            when (status) {
                1 -> {
                    Log.e("Tomlee", "芯烨打印机连接成功 : $message")
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }
                2 -> {
                    Log.e("Tomlee", "芯烨打印机连接失败 : $message")
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
            }
        })
        // Stored as soon as connect is started, not when status 1 arrives, so getPrinterInstance
        // can return a wrapper for a connection that is still pending or has failed.
        connector = connectDevice
    }

    override fun getPrinterInstance(): Any? {
        // Null until the first doConnect.
        val connector = connector ?: return null
        return XyPosPrinter(connector)
    }

    override fun disconnect() {
        connector?.close()
    }
}

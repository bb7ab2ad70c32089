/*
 * Connects a SPRT printer over USB by wrapping the UsbDevice in the SDK's PrinterInstance and
 * opening the connection right after it is built. The lambda given to sprtHandler.listenConnect
 * receives a Boolean: true maps to CONNECT_SUCCESS on the caller's IConnectCallback, and false
 * maps to CONNECT_FAILED. getPrinterInstance returns the most recently created instance, or null
 * before doConnect. disconnect installs an empty disconnect listener before closing the
 * connection.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.printer.sdk.PrinterInstance

/**
 * Description: usb 连接器
 */
class SprtUsbConnector : IConnectorWithUsb {

    private var usbInstance: PrinterInstance? = null

    private val sprtHandler = SprtHandler()

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        usbInstance = PrinterInstance(
            PrinterConfig.mApplication,
            usbDevice,
            sprtHandler.listenConnect {
                if (it) {
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                } else {
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
            }
        ).also {
            it.openConnection()
        }
    }

    override fun getPrinterInstance(): Any? {
        return usbInstance
    }

    override fun disconnect() {
        sprtHandler.listenDisconnect {}
        usbInstance?.closeConnection()
    }
}

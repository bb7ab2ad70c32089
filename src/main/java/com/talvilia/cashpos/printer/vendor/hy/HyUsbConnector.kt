/*
 * Opens and closes the USB port of an HY printer through the vendor Print library and reports the
 * outcome to a callback. Unlike the network connector, the port stays open after a successful
 * connect until disconnect is called. Opening and closing go through static calls on Print.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import print.Print

class HyUsbConnector: IConnectorWithUsb {

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        val result = Print.PortOpen(PrinterConfig.mApplication, usbDevice)
        // 0 means the port opened. Any other code reports CONNECT_FAILED.
        if (result == 0) {
            callback.callback(ConnectStatus.CONNECT_SUCCESS)
        } else {
            callback.callback(ConnectStatus.CONNECT_FAILED)
        }
    }

    override fun getPrinterInstance(): Any? {
        // A new Print object is created on every call.
        return Print()
    }

    override fun disconnect() {
        Print.PortClose()
    }

}

/*
 * Opens the vendor USB printer through the shared SDK holder and keeps the returned handle for
 * later closing. doConnect reports success or failure by the sign of the SDK result. disconnect
 * passes the stored handle to the USB SDK instance.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

class XbyUsbConnector : IConnectorWithUsb {
    private val USB_XBY_BTP_E56 = "BTP-U80 PLUS"
    var handle = 0

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        var dRet= XbyInitializer.xbyPrint?.OpenPrinterUsb(USB_XBY_BTP_E56, "USB")
        // If the SDK holder is null, the callback is never called.
        if (dRet!=null){
            if (dRet >= 0){
                handle = dRet
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
            } else {
                callback.callback(ConnectStatus.CONNECT_FAILED)
            }
        }
    }
    override fun getPrinterInstance(): Any? {
        return XbyInitializer.xbyPrint?.possdkUsb
    }

    override fun disconnect() {
        XbyInitializer.xbyPrint?.possdkUsb?.ClosePrinter(handle)
    }
}

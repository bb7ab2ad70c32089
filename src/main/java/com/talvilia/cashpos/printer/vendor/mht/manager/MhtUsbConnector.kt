/*
 * Opens a USB connection to an MHT printer through the vendor PrinterInstance and keeps that
 * instance for printing. doConnect creates the instance with an MhtHandler callback and opens it.
 * The outcome arrives later through the handler on the main looper. Unlike the network connector,
 * the connection stays open until disconnect is called.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager

import android.hardware.usb.UsbDevice
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.galmedex.print.sdk.PrinterInstance

class MhtUsbConnector : IConnectorWithUsb {

    /**
     * Replaced by each doConnect. It is null before the first call, so disconnect does nothing
     * until then.
     */
    private var usbInstance: PrinterInstance? = null
    private val mhtHandler = MhtHandler()

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        usbInstance = PrinterInstance(PrinterConfig.mApplication, usbDevice, mhtHandler.listenConnect {
            if (it) {
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
            } else {
                callback.callback(ConnectStatus.CONNECT_FAILED)
            }
        })
        usbInstance?.openConnection()
    }

    /**
     * Returns the instance even if the connection failed or is still pending, so it may not be
     * open yet.
     */
    override fun getPrinterInstance(): Any? {
        return usbInstance
    }

    override fun disconnect() {
        usbInstance?.closeConnection()
    }

}

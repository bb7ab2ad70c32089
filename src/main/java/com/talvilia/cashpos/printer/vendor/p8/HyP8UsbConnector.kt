/*
 * Connects a USB label printer through the vendor helper's single static port and exposes a
 * wrapper holding the connected device; callers connect, fetch the instance, then disconnect.
 */
package com.talvilia.cashpos.printer.vendor.p8

import android.hardware.usb.UsbDevice

import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.talvilia.cashpos.printer.vendor.p8.manager.HyP8Printer

import tspl.HPRTPrinterHelper

class HyP8UsbConnector : IConnectorWithUsb {
    private var mPrinter: HyP8Printer? = null

    override fun doConnectBuiltIn(device: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(device, callback)
    }

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        val port =
            HPRTPrinterHelper.PortOpen(PrinterConfig.mApplication, usbDevice)
        // A return of 0 means the port opened; only then is a new wrapper created and stored, so a
        // failed attempt leaves any earlier instance in place.
        when (port) {
            0 -> {
                mPrinter = HyP8Printer()
                mPrinter?.usbDriver = usbDevice
                callback.callback(ConnectStatus.CONNECT_SUCCESS)
            }
            else -> callback.callback(ConnectStatus.CONNECT_FAILED)
        }
    }

    override fun getPrinterInstance(): Any? {
        return mPrinter
    }

    /**
     * Only the helper port is closed; mPrinter is kept and still returned by getPrinterInstance.
     */
    override fun disconnect() {
        HPRTPrinterHelper.PortClose()
    }
}

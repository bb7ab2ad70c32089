/*
 * Manages a vendor USB connection for a POS printer. The Usb subclass creates a device connection,
 * opens it by the USB device name and reports the outcome through the callback. It also keeps a
 * printer object bound to that connection. The base fields device, connector and printer are only
 * filled by doConnect, so getPrinterInstance returns null and disconnect does nothing until
 * doConnect has run.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.hardware.usb.UsbDevice

import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

import timber.log.Timber

abstract class AibaoPosConnector {

    /**
     * Starts as UNKNOWN and is replaced on each doConnect call.
     */
    protected var device: AibaoDevice = AibaoDevice.UNKNOWN
    protected var connector: IDeviceConnection? = null
    protected var printer: AibaoPosPrinter? = null

    fun getPrinterInstance(): Any? {
        Timber.i("[getPrinterInstance]")
        return printer
    }

    fun disconnect() {
        Timber.w("[disconnect] connector = $connector")
        // Does nothing before the first doConnect. The fields are not cleared, so
        // getPrinterInstance still returns the previous printer afterwards.
        connector?.close()
    }

    class Usb : AibaoPosConnector(), IConnectorWithUsb {
        override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
            Timber.d("[doConnect] : usbDevice = $usbDevice")
            // Set before the printer is built, because the printer below captures this value.
            this.device = AibaoDevice.from(usbDevice)
            connector = POSConnect.createDevice(1).apply {
                connect(usbDevice.deviceName) { code, msg -> run {
                    when(code) {
                        1 -> {
                            Timber.i("\u6253\u5370\u673a\u8fde\u63a5\u6210\u529f : $msg")
                            callback.callback(ConnectStatus.CONNECT_SUCCESS)
                        }
                        2 -> {
                            Timber.e("\u6253\u5370\u673a\u8fde\u63a5\u5931\u8d25 : $msg")
                            callback.callback(ConnectStatus.CONNECT_FAILED)
                        }
                        else -> {
                            Timber.e("[doRealConnect] code = $code, message = $msg")
                        }
                    }
                } }
            }.also {
                // Runs as soon as connect is requested, not when the result arrives, so printer is
                // set even if the callback later reports failure.
                printer = AibaoPosPrinter(it, device)
            }
        }
    }
}

/*
 * Connects to a USB label printer through the gprinter PortManager with TSC commands, doing all
 * port work in printerScope coroutines on the IO dispatcher. doConnect closes any current port,
 * waits, points the shared listener at the caller's callback, then builds and opens a new UsbPort.
 * The listener turns success and failure events into ConnectStatus values. getPrinterInstance
 * exposes the current port, which disconnect closes and clears.
 */
package com.talvilia.cashpos.printer.vendor.gb.connector

import android.hardware.usb.UsbDevice

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb
import com.talvilia.cashpos.printer.common.thread.printerScope
import com.gprinter.bean.PrinterDevices
import com.gprinter.io.PortManager
import com.gprinter.io.UsbPort
import com.gprinter.utils.CallbackListener
import com.gprinter.utils.Command
import com.gprinter.utils.ConnMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GbUsbTagConnector : IConnectorWithUsb {

    /**
     * Null before the first connect and after disconnect; it is reassigned inside launched
     * coroutines, so a caller may still see the previous port or null until that work runs.
     */
    private var portManager: PortManager? = null
    /**
     * One listener serves every connection, and each doConnect replaces its callback, so only the
     * latest caller hears later events.
     */
    private val usbCallbackListener = UsbCallbackListener()

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        printerScope.launch(Dispatchers.IO) {
            LogUtils.d("GbUsb58Connector thread id:${Thread.currentThread().id}/${ThreadUtils.isMainThread()}")
            // Close any previous port and give the device time to release before reopening
            portManager?.apply {
                closePort()
                delay(2000)
            }
            // Set before the new port is built so events raised by openPort reach this call's
            // callback.
            usbCallbackListener.callback = callback
            portManager = UsbPort(
                PrinterDevices.Build()
                    .setContext(Utils.getApp())
                    .setConnMethod(ConnMethod.USB)
                    .setUsbDevice(usbDevice)
                    .setCommand(Command.TSC)
                    .setCallbackListener(usbCallbackListener)
                    .build()
            ).apply {
                // The caller learns the outcome only through usbCallbackListener.
                openPort()
            }
        }
    }

    /**
     * Typed as Any?, so callers must cast it to PortManager themselves.
     */
    override fun getPrinterInstance(): Any? = portManager

    override fun disconnect() {
        printerScope.launch(Dispatchers.IO) {
            LogUtils.d("GbUsb58Connector disconnect thread id:${Thread.currentThread().id}/${ThreadUtils.isMainThread()}")
            portManager?.closePort()
            portManager = null
        }
    }

    /**
     * Only onSuccess and onFailure reach the callback; onDisconnect and the other events only log.
     */
    class UsbCallbackListener : CallbackListener {

        var callback: IConnectCallback? = null

        override fun onConnecting() {
            LogUtils.d("GbUsb58Connector onConnecting")
        }

        override fun onCheckCommand() {
            LogUtils.d("GbUsb58Connector onCheckCommand")
        }

        override fun onSuccess(printerDevices: PrinterDevices?) {
            LogUtils.d("GbUsb58Connector onSuccess")
            callback?.callback(ConnectStatus.CONNECT_SUCCESS)
        }

        override fun onReceive(bytes: ByteArray?) {
            LogUtils.d("GbUsb58Connector onReceive")
        }

        override fun onFailure() {
            LogUtils.d("GbUsb58Connector onFailure")
            callback?.callback(ConnectStatus.CONNECT_FAILED)
        }

        override fun onDisconnect() {
            LogUtils.d("GbUsb58Connector onDisconnect")
        }
    }
}

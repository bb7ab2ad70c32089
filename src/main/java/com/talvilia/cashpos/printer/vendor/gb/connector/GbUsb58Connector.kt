/*
 * Opens a vendor USB port for the given device with ESC commands on the printer coroutine scope.
 * Unlike the network connector, it keeps the port open and returns it as the printer instance. The
 * caller learns the connection status only through one reused UsbCallbackListener, whose callback
 * field is replaced on each connect, so the latest caller gets the events. A prior port is closed,
 * with a two-second wait, before reconnecting, and disconnect closes and clears the port on the IO
 * dispatcher.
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

class GbUsb58Connector : IConnectorWithUsb {

    private var portManager: PortManager? = null
    /**
     * One listener instance is kept for the connector's lifetime; each doConnect changes only its
     * callback field instead of creating a new listener.
     */
    private var usbCallbackListener = UsbCallbackListener()

    /**
     * Only delegates to the interface's default implementation.
     */
    override fun doConnectBuiltIn(device: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(device, callback)
    }

    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        printerScope.launch(Dispatchers.IO) {
        	LogUtils.d("GbUsb58Connector thread id:${Thread.currentThread().id}/${ThreadUtils.isMainThread()}")

			// Shuts any open port and waits 2000 ms before a new open; skipped when no port exists
			// yet or after disconnect.
			portManager?.let {
				it.closePort()
				delay(2000)
			}

			// Assigned before the port is built, so events from this open are routed to this
			// caller.
			usbCallbackListener.callback = callback
			val printerDevices = PrinterDevices.Build()
				.setContext(Utils.getApp())
				.setConnMethod(ConnMethod.USB)
				.setUsbDevice(usbDevice)
				.setCommand(Command.ESC)
				.setCallbackListener(usbCallbackListener)
				.build()

			// The boolean from openPort is not checked; success or failure reaches the caller only
			// through the listener's onSuccess or onFailure.
			portManager = UsbPort(printerDevices).also { it.openPort() }
		}
    }

    /**
     * Returns the open UsbPort, or null before any connect or after disconnect has run.
     */
    override fun getPrinterInstance(): Any? {
		return portManager
    }

    override fun disconnect() {
    	printerScope.launch(Dispatchers.IO){
			LogUtils.d("GbUsb58Connector disconnect thread id:${Thread.currentThread().id}/${ThreadUtils.isMainThread()}")
			portManager?.closePort()
			portManager = null
		}
    }


    /**
     * Passes only onSuccess and onFailure on to the caller, as CONNECT_SUCCESS and CONNECT_FAILED;
     * every other event is only logged, and while callback is null nothing is passed on.
     */
    class UsbCallbackListener : CallbackListener {
        var callback: IConnectCallback? = null
        override fun onConnecting() {
            LogUtils.d("GbUsb58Connector onConnecting")
        }

        override fun onCheckCommand() {
            LogUtils.d("GbUsb58Connector onCheckCommand")
        }

        override fun onSuccess(devices: PrinterDevices?) {
            LogUtils.d("GbUsb58Connector onSuccess")
            callback?.callback(ConnectStatus.CONNECT_SUCCESS)
        }

        override fun onReceive(data: ByteArray?) {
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

/*
 * Opens and closes a TSC-mode USB port for a label printer on the printer coroutine scope's IO
 * dispatcher, and reports connection results through a listener. doConnect closes any open port,
 * stores the caller's callback in the single shared listener, then builds and opens a new UsbPort.
 * getPrinterInstance exposes that port, and disconnect closes and clears it, all asynchronously.
 */
package com.talvilia.cashpos.printer.vendor.deli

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

class DeliUsbTagConnector : IConnectorWithUsb {
    private var portManager: PortManager? = null

    /**
     * One listener is reused across connections, so results from any port go to whichever callback
     * was stored last.
     */
    private var usbCallbackListener: UsbCallbackListener = UsbCallbackListener()

    override fun doConnectBuiltIn(device: UsbDevice?, callback: IConnectCallback) {
        super.doConnectBuiltIn(device, callback)
    }

    /**
     * 关闭之前的连接,建立新的连接
     */
    override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
        printerScope.launch(Dispatchers.IO) {
            LogUtils.d("DeliUsb58Connector thread id:${Thread.currentThread().id}/${ThreadUtils.isMainThread()}")
            // When a previous port exists, it is closed and the coroutine waits two seconds before
            // opening the new one.
            portManager?.apply {
                closePort()
                delay(2000)
            }
            usbCallbackListener.callback = callback
            // 设备参数,这里都要根据使用的打印机设置对应参数
            val printerInterface = PrinterDevices.Build()
                .setContext(Utils.getApp())
                .setConnMethod(ConnMethod.USB)
                .setUsbDevice(usbDevice)
                .setCommand(Command.TSC)
                .setCallbackListener(usbCallbackListener)
                .build()

            val portManager = UsbPort(printerInterface)
            portManager.openPort()
            // The field is assigned only after openPort returns, so getPrinterInstance sees no new
            // port until then.
            this@DeliUsbTagConnector.portManager = portManager
        }
    }

    override fun getPrinterInstance(): Any? {
        return portManager
    }

    override fun disconnect() {
        // Returns immediately; the port is closed and the field cleared later on the IO
        // dispatcher.
        printerScope.launch(Dispatchers.IO) {
            LogUtils.d("DeliUsb58Connector disconnect thread id:${Thread.currentThread().id}/${ThreadUtils.isMainThread()}")
            portManager?.closePort()
            portManager = null
        }

    }

    /**
     * Only onSuccess and onFailure reach the stored callback; the other events are only logged.
     * With no callback set, results are dropped.
     */
    class UsbCallbackListener : CallbackListener {

        var callback: IConnectCallback? = null

        override fun onConnecting() {
            LogUtils.d("GbUsb58Connector onConnecting")
        }

        override fun onCheckCommand() {
            LogUtils.d("GbUsb58Connector onCheckCommand")
        }

        override fun onSuccess(devices: PrinterDevices) {
            LogUtils.d("GbUsb58Connector onSuccess")
            callback?.callback(ConnectStatus.CONNECT_SUCCESS)
        }

        override fun onReceive(data: ByteArray) {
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

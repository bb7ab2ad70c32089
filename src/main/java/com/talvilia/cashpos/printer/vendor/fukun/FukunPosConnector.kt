/*
 * Connects to a USB printer and exposes the resulting printer object. doConnect records the
 * matched model, opens a connection whose status reports go to the caller's callback, and wraps
 * that connection in a printer. disconnect closes the connection, which also happens on a send
 * timeout. A single started looper thread is shared by every connection.
 */
package com.talvilia.cashpos.printer.vendor.fukun

import android.hardware.usb.UsbDevice
import android.os.HandlerThread
import android.os.Looper

import com.blankj.utilcode.util.ToastUtils
import com.talvilia.cashpos.printer.common.manager.connector.ConnectStatus
import com.talvilia.cashpos.printer.common.manager.connector.IConnectCallback
import com.talvilia.cashpos.printer.common.manager.connector.IConnectorWithUsb

import net.posprinter.IPOSListener

import timber.log.Timber

abstract class FukunPosConnector() {


    protected var connector: FukunUsbConnection? = null
    protected var printer: FukunPosPrinter? = null
    /**
     * The device currently connected
     */
    protected var device = FukunDevice.UNKNOWN


    fun getPrinterInstance(): Any? {
        Timber.i("[getPrinterInstance]")
        // Null until doConnect has run.
        return printer
    }

    fun disconnect() {
        Timber.w("[disconnect] connector = $connector")
        // Does nothing before doConnect; the connector and printer fields are not cleared
        // afterwards.
        connector?.close()
    }



    class Usb : FukunPosConnector(), IConnectorWithUsb {
        override fun doConnect(usbDevice: UsbDevice, callback: IConnectCallback) {
            Timber.d("[doConnect] usbDevice = $usbDevice")
            device = FukunDevice.from(usbDevice)
            connector = MyConnetion().apply {
                // Connection status reports reach the caller through ConnListener.
                this.connect(usbDevice.deviceName, ConnListener(callback))
            }
            printer = FukunPosPrinter(connector!!)
        }
    }

    protected class ConnListener(private val callback: IConnectCallback) : IPOSListener {
        override fun onStatus(code: Int, message: String?) {
            // Only codes 1 and 2 reach the callback; any other code is only logged.
            when (code) {
                // connection failed
                2 -> {
                    Timber.e("打印机连接失败 : $message")
                    callback.callback(ConnectStatus.CONNECT_FAILED)
                }
                // connection succeeded
                1 -> {
                    Timber.i("打印机连接成功 : $message")
                    callback.callback(ConnectStatus.CONNECT_SUCCESS)
                }
                else -> {
                    Timber.e("[onStatus] code = $code, message = $message")
                }
            }
        }
    }

    /**
     * Inner, so the timeout handler can call the outer connector's disconnect.
     */
    private inner class MyConnetion : FukunUsbConnection(TIMEOUT_LOOPER), IPOSListener {
        override fun onSendTimeout() {
            Timber.i("[onSendTimeout]")
            this@FukunPosConnector.disconnect()
            this.notifyStatus(4, "send time out. connection closed")
            ToastUtils.showShort("发送超时，连接断开")
        }
    }


    companion object {

        /**
         * Started once when the companion initializes and never quit, so all connections share
         * this thread's looper.
         */
        private val TIMEOUT_LOOPER = HandlerThread(FukunPosConnector::class.java.simpleName).run {
            this.start()
            this.looper
        }
    }
}

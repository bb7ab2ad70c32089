/*
 * Connects to a network printer on port 9100 and reports the outcome to a listener keyed by
 * deviceId. openConnection starts a PrinterInstance bound to mHandler on a new thread, and the
 * codes 101 to 103 become listener callbacks.
 */
package com.talvilia.cashpos.print

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.NetPrinterConnectListener
import com.printer.sdk.PrinterInstance

class NetPrinterInstanceTask(
    private val deviceId: String,
    val mListener: NetPrinterConnectListener
) {
    var printerInstance: PrinterInstance? = null

    // 101: connected, 102: connect failed, 103: connection closed
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                101 -> {
                    mListener.connectSuccess(deviceId, this@NetPrinterInstanceTask)
                }
                102 -> {
                    mListener.connectFail(deviceId)
                }
                103 -> {
                    mListener.connectClose(deviceId)
                }
                else -> {
                }
            }
        }
    }

    fun openConnection(ipAddress: String) {
        LogUtils.d("openConnection-> $ipAddress")
        val printerInstance = PrinterInstance(ipAddress, 9100, mHandler)
        // The connect runs off the calling thread, and its result arrives later as a handler
        // message, not a return value.
        Thread { printerInstance.openConnection() }.start()
        this.printerInstance = printerInstance
    }

    fun closeConnection() {
        this.printerInstance?.closeConnection()
    }
}

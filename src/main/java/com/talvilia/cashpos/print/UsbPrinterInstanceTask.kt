/*
 * Manages the USB connection to one printer device through one of two printer SDKs, chosen by the
 * brand string passed to each open or close call. Both SDK instances get the same Handler, which
 * turns message codes into listener callbacks tagged with bindKey. Close with the same brand used
 * to open, since each close only touches the instance for the matched brand.
 */
package com.talvilia.cashpos.print

import android.content.Context
import android.hardware.usb.UsbDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterConnectListener
import com.talvilia.cashpos.util.PrinterUtil
import com.galmedex.print.sdk.PrinterInstance

/**
 * USB 打印
 */
class UsbPrinterInstanceTask(
    val context: Context,
    private val usbDevice: UsbDevice,
    val bindKey: String,
    val mListener: PrinterConnectListener
) {
    var mhtPrinterInstance: PrinterInstance? = null
    var sprtPrinterInstance: com.printer.sdk.PrinterInstance? = null
    var sprtBlockUp: Boolean = false

    private val mHandler: Handler

    init {
        // Bound to the looper of the constructing thread, so the task must be created on a thread
        // that has a Looper or the !! throws; listener callbacks then run on that thread.
        mHandler = object : Handler(Looper.myLooper()!!) {
            override fun dispatchMessage(msg: Message) {
                super.dispatchMessage(msg)
                // Codes other than 101, 102 and 103 are ignored.
                when (msg.what) {
                    101 -> {
                        /**
                         * 连接成功
                         */
                        mListener.connectSuccess(bindKey, this@UsbPrinterInstanceTask)
                    }
                    102 -> {
                        /**
                         * 连接失败
                         */
                        mListener.connectFail(bindKey)
                    }
                    /**
                     * 连接关闭
                     */
                    103 -> mListener.connectClose(bindKey)
                }
            }
        }
    }

    fun openConnection(brand: String) {
        LogUtils.d("openConnection-> $brand - $bindKey")
        // A brand matching neither check leaves both instances untouched and sends no callback.
        if (PrinterUtil.isMhtPrinter(brand)) {
            mhtPrinterInstance = PrinterInstance(
                context,
                usbDevice,
                mHandler
            )
            mhtPrinterInstance?.openConnection()

        } else if (PrinterUtil.isSprtPrinter(brand)) {
            sprtPrinterInstance = com.printer.sdk.PrinterInstance(
                context,
                usbDevice,
                mHandler
            ).also {
                // Unlike the other branch, the open runs on a new thread, so this method returns
                // before the connection attempt finishes.
                Thread {
                    it.openConnection()
                }.start()
            }
            sprtBlockUp = false
        }

    }

    fun closeConnection(brand: String) {
        LogUtils.d("closeConnection-> $brand - $bindKey")
        if (PrinterUtil.isMhtPrinter(brand)) {
            mhtPrinterInstance?.closeConnection()

        } else if (PrinterUtil.isSprtPrinter(brand)) {
            sprtPrinterInstance?.closeConnection()
            // Pairs with the false set on open, so the flag shows whether the last call for this
            // brand was a close.
            sprtBlockUp = true
        }
    }
}

/*
 * Dispatches connection and status messages on the main thread to callbacks registered through the
 * chained listen methods. Each callback fires at most once and is cleared after it is invoked, so
 * a caller must register again before each event it wants.
 */
package com.talvilia.cashpos.printer.vendor.zj.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

/**
 * 处理ZJ网络状态的结果
 */
class ZjHandler : Handler(Looper.getMainLooper()) {
    private var connectCallback: ((success: Boolean) -> Unit)? = null
    private var disconnectCallback: ((success: Boolean) -> Unit)? = null
    private var revMsgCallback: ((noState: Int) -> Unit)? = null

    fun listenConnect(block: (success: Boolean) -> Unit): ZjHandler {
        connectCallback = block
        return this
    }

    fun listenDisconnect(block: (success: Boolean) -> Unit): ZjHandler {
        disconnectCallback = block
        return this
    }

    fun listenPrinterStatus(block: (noState: Int) -> Unit): ZjHandler {
        revMsgCallback = block
        return this
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // connected
            0 -> {
                connectCallback?.invoke(true)
                connectCallback = null
            }

            // disconnected
            1 -> {
                disconnectCallback?.invoke(true)
                disconnectCallback = null
            }

            // printer status message received
            6 -> {
                // The status arrives in msg.obj and is read through its text form, so an object
                // whose text is not an integer makes toInt throw.
                val state = msg.obj.toString().toInt()
                Log.e("Rocky"," ZjPrinterNetManager.WFPRINTER_REVMSG "+state)
                revMsgCallback?.invoke(state)
                Log.e("Rocky"," ZjPrinterNetManager  revMsgCallback "+revMsgCallback )
                revMsgCallback = null
            }

            // connection error
            2 -> {
                // An error uses up the connect callback with false, so a later connected message
                // finds no listener.
                connectCallback?.invoke(false)
                connectCallback = null
            }

            else -> {}
        }
        super.handleMessage(msg)
    }
}

/*
 * Turns status messages from the printer library into one-shot Kotlin callbacks that run on the
 * main looper. A connector registers a block with listenConnect or listenDisconnect and passes the
 * handler to the library. Message 101 or 102 fires the connect block with true or false, and 103
 * fires the disconnect block. Each block is cleared after it runs.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager

import android.os.Handler
import android.os.Looper
import android.os.Message

class MhtHandler: Handler(Looper.getMainLooper()) {

    /**
     * Holds only the latest block. Registering again replaces an earlier block that has not fired
     * yet.
     */
    private var connectCallback: ((Boolean) -> Unit)? = null
    private var disconnectCallback: ((Boolean) -> Unit)? = null

    /**
     * Returns this, so the call can be passed straight into a PrinterInstance constructor.
     */
    fun listenConnect(block: (Boolean) -> Unit): MhtHandler {
        connectCallback = block
        return this
    }

    fun listenDisconnect(block: (Boolean) -> Unit): MhtHandler {
        disconnectCallback = block
        return this
    }

    /**
     * Other what codes are ignored. Because each block is cleared after it runs, a repeated 101 or
     * 102 does nothing.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // connected
            101 -> {
                connectCallback?.invoke(true)
                connectCallback = null
            }

            // connect failed
            102 -> {
                connectCallback?.invoke(false)
                connectCallback = null
            }

            // disconnected
            103 -> {
                disconnectCallback?.invoke(true)
                disconnectCallback = null
            }
        }

        super.handleMessage(msg)
    }

}

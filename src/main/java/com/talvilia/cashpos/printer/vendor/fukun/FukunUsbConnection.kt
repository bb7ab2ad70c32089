/*
 * Wraps a USB printer connection with a guard against overlapping connects and a watchdog on
 * writes. connect stores the device name and the caller's listener, then hands itself to the
 * superclass as listener, so onStatus clears the guard before forwarding; reconnect replays the
 * stored arguments. Each write arms a three-second delayed message on the given looper and cancels
 * it once the superclass write returns. If the write is still blocked when the message fires, the
 * subclass's onSendTimeout runs on that looper's thread. close cancels any pending timeout.
 */
package com.talvilia.cashpos.printer.vendor.fukun

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.connection.UsbConnection
import net.posprinter.IPOSListener
import printer.CommandResult
import timber.log.Timber

abstract class FukunUsbConnection(looper: Looper) : UsbConnection(), IPOSListener {
    companion object {
        private const val MSG_SEND_TIMEOUT = 0x01
        private const val SEND_TIMEOUT = 3 * 1000L
    }

    @Volatile
    private var connecting = false
    private var deviceName: String? = null
    private var connectListener: IPOSListener? = null
    private val handler = H(looper)

    override fun connect(deviceName: String?, listener: IPOSListener?) {
        Timber.i("[connect] deviceName = $deviceName")
        // Stored before the guard, so a call made while a connect is pending still replaces the
        // listener that the pending attempt reports to.
        connectListener = listener
        this.deviceName = deviceName
        if (connecting) {
            Timber.i("[connect] has other connecting.")
            return
        }
        connecting = true
        // Passing this rather than listener routes the status through onStatus, which resets the
        // guard.
        super.connect(deviceName, this)
    }

    fun reconnect() {
        connect(deviceName, connectListener)
    }

    override fun onStatus(status: Int, msg: String?) {
        // Cleared before forwarding, so the listener can call reconnect from inside the callback.
        connecting = false
        connectListener?.onStatus(status, msg)
    }

    override fun close() {
        Timber.i("[close] $this")
        handler.removeMessages(MSG_SEND_TIMEOUT)
        super.close()
    }

    override fun writeBytes(bytes: ByteArray?): CommandResult {
        Timber.i("[send] p0 = $bytes")
        // The timeout can fire during a blocked write only if the looper runs on a different
        // thread from the caller.
        handler.postSendTimeoutMsg()
        val result = super.writeBytes(bytes)
        handler.removeSendTimeoutMsg()
        return result
    }

    override fun writeBytesRange(bytes: ByteArray?, offset: Int, len: Int): CommandResult {
        Timber.i("[send] p0 = $bytes, p1 = $offset, p2 = $len")
        handler.postSendTimeoutMsg()
        val result = super.writeBytesRange(bytes, offset, len)
        handler.removeSendTimeoutMsg()
        return result
    }

    abstract fun onSendTimeout()

    private inner class H constructor(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            Timber.i("[handleMessage] msg = $msg")
            onSendTimeout()
        }

        fun postSendTimeoutMsg() {
            Timber.i("[postSendTimeoutMsg]")
            // Removing first keeps at most one pending timeout, counted from the latest write.
            handler.removeMessages(MSG_SEND_TIMEOUT)
            handler.sendEmptyMessageDelayed(MSG_SEND_TIMEOUT, SEND_TIMEOUT)
        }

        fun removeSendTimeoutMsg() {
            Timber.d("[removeSendTimeoutMsg]")
            handler.removeMessages(MSG_SEND_TIMEOUT)
        }
    }
}

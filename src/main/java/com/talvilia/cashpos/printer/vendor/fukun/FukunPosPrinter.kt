package com.talvilia.cashpos.printer.vendor.fukun

import java.util.concurrent.TimeUnit

import net.posprinter.POSPrinter
import net.posprinter.posprinterface.IDataCallback
import net.posprinter.posprinterface.IStatusCallback

import timber.log.Timber

class FukunPosPrinter(private val connection: FukunUsbConnection) : POSPrinter(connection) {


    fun isConnected(): Boolean = this.connection.isConnect

    fun reconnect() {
        Timber.i("[reconnect]")
        connection.reconnect()
    }


    /**
     * check the printer status
     * @param timeout the timeout for waiting for the status
     * @param callback the callback regarding the status of the printer after the check is completed
     */
    fun printerStatus(timeout: Long, unit: TimeUnit, callback: IStatusCallback) {
        // Any reply that is null or not exactly one byte is reported as -1.
        val dateCallback = IDataCallback { bytes ->

            Timber.i("[onDataCallback] bytes = ${bytes.contentToString()}")
            // a single status byte is expected
            if (bytes == null || bytes.size != 1) {
                callback.receive(-1)
            } else {
                // Bit 0x04 is checked first, so a byte with both 0x04 and 0x20 set reports 16; for
                // example 0x24 gives 16, 0x20 gives 32, 0x00 gives 0.
                when {
                    (bytes[0].toInt() and 0x04) > 0 -> callback.receive(16)
                    (bytes[0].toInt() and 0x20) > 0 -> callback.receive(32)
                    else -> callback.receive(0)
                }
            }
        }

        // query the printer status, waiting up to the given timeout
        this.printerCheck(2, unit.toMillis(timeout).toInt(), dateCallback)
    }

    fun print(): FukunPosPrinter = this

}

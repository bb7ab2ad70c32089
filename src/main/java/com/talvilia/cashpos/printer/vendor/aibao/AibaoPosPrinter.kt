/*
 * Extends the vendor printer with status queries that reduce a one-byte reply to a code. The code
 * is 16 when bit 2 is set, 32 when only bit 5 is set, 0 when neither bit is set, and -1 when the
 * reply is null or not exactly one byte. printerStatus reports asynchronously through a callback,
 * while getStatus sends the realtime status command and blocks on the read.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import java.util.concurrent.TimeUnit

import net.posprinter.IDeviceConnection
import net.posprinter.POSPrinter
import net.posprinter.posprinterface.IStatusCallback
import net.posprinter.utils.DataForSendToPrinterPos58

import timber.log.Timber

class AibaoPosPrinter(connection: IDeviceConnection, val device: AibaoDevice): POSPrinter(connection) {

    private val connection = connection
    /**
     * Kept because the constructor parameter is otherwise only handed to POSPrinter.
     */
    fun isConnected() = connection.isConnect

    fun printerStatus(timeout: Long, unit: TimeUnit, callback: IStatusCallback) {
        printerCheck(
            2, unit.toMillis(timeout).toInt()
        ) { data ->
            if (data == null || data.size != 1) {
                callback.receive(-1)
            } else {
                val byte0 = data[0]
                // Bit 2 is tested first, so a byte of 0b00100100 yields 16, not 32.
                when {
                    (byte0.toInt() and 0b00000100) > 0 -> {
                        callback.receive(16)
                    }
                    (byte0.toInt() and 0b00100000) > 0 -> {
                        callback.receive(32)
                    }
                    else -> {
                        callback.receive(0)
                    }
                }
            }
        }
    }

    fun getStatus(timeout: Int = 5000): Int {
        val cmd: ByteArray = DataForSendToPrinterPos58.sendRealtimestatus(2)
        connection.sendSync(cmd)
        // Waits up to the given timeout, which is passed through unchanged. Any reply length other
        // than one gives -1.
        val bytes: ByteArray = connection.readSync(timeout)
        Timber.d("[getStatus] bytes = ${bytes.map { it.toInt().toString(2) }}")
        return when(bytes.size == 1) {
            true -> when {
                (bytes[0].toInt() and 0b00000100) > 0 -> {
                    16
                }
                (bytes[0].toInt() and 0b00100000) > 0 -> {
                    32
                }
                else -> {
                    0
                }
            }
            false -> -1
        }
    }
}

/*
 * Extends POSPrinter with status queries that reduce a single status byte to 16 for cover open, 32
 * for paper empty or 0. A missing reply, or one that is not exactly one byte, gives -1.
 * printerStatus answers through a callback, while getStatus sends the request and reads the reply
 * on the connection directly.
 */
package xy.posprinter

import net.posprinter.IDeviceConnection
import net.posprinter.POSPrinter
import net.posprinter.posprinterface.IDataCallback
import net.posprinter.posprinterface.IStatusCallback
import net.posprinter.utils.DataForSendToPrinterPos58
import timber.log.Timber
import java.util.concurrent.TimeUnit

class XyPosPrinter(private val connection: IDeviceConnection) : POSPrinter(connection) {

    fun isConnected(): Boolean = connection.isConnect

    fun printerStatus(timeout: Long, unit: TimeUnit, callback: IStatusCallback) {
        // The timeout is converted to milliseconds and narrowed to Int before it is passed to
        // printerCheck.
        printerCheck(2, unit.toMillis(timeout).toInt(), IDataCallback {
            if (it == null || it.size != 1) {
                callback.receive(-1)
                return@IDataCallback
            }
            // The cover bit is tested first, so 0x24, which has both bits set, yields 16, while
            // 0x20 alone yields 32.
            if (it[0].toInt() and 4 > 0) {
                callback.receive(16) //开盖
            } else if (it[0].toInt() and 0x20 > 0) {
                callback.receive(32) //缺纸
            } else {
                callback.receive(0)
            }
        })
    }

    fun getStatus(timeout: Int = 5000): Int {
        // After sending, the caller blocks in readSync until a reply arrives or timeout passes.
        connection.sendSync(DataForSendToPrinterPos58.sendRealtimestatus(2))
        with(connection.readSync(timeout)) {
            Timber.d("[getStatus] bytes = ${this.map { it.toString(2) }}")
            return if (size == 1) {
                when {
                    this[0].toInt() and 4 > 0 -> {
                        16 //开盖
                    }
                    this[0].toInt() and 0x20 > 0 -> {
                        32 //缺纸
                    }
                    else -> {
                        0
                    }
                }
            } else {
                -1
            }
        }
    }

}

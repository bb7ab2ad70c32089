/*
 * Wraps the vendor POSPrinter around a device connection to expose the connection state and a
 * simplified status code. Both status queries reduce a one-byte reply to 16 when bit value 4 is
 * set, else 32 when bit value 32 is set, else 0, and give -1 when the reply is not exactly one
 * byte. printerStatus reports through a callback, while getStatus blocks on the connection.
 */
package com.talvilia.cashpos.printer.vendor.zq

import java.util.concurrent.TimeUnit

import net.posprinter.IDeviceConnection
import net.posprinter.POSPrinter
import net.posprinter.posprinterface.IDataCallback
import net.posprinter.posprinterface.IStatusCallback
import net.posprinter.utils.DataForSendToPrinterPos58

class ZqPosPrinter(private val connection: IDeviceConnection) : POSPrinter(connection) {
    /**
     * 打印机是否已经连接
     */
    fun isConnected(): Boolean {
        return connection.isConnect
    }

    /**
     * 查询打印机状态
     */
    fun printerStatus(timeout: Long, unit: TimeUnit, callback: IStatusCallback) {
        val dataCallback = IDataCallback { data ->
            if (data != null && data.size == 1) {
                val status = data[0].toInt()
                // Bit value 4 is tested first, so a byte with both bits set, such as 36, maps to
                // 16.
                if (status and 4 > 0) {
                    callback.receive(16)
                } else if (status and 32 > 0) {
                    callback.receive(32)
                } else {
                    callback.receive(0)
                }
            } else {
                callback.receive(-1)
            }
        }
        // The timeout is converted to whole milliseconds, so 2 seconds becomes 2000.
        printerCheck(2, unit.toMillis(timeout).toInt(), dataCallback)
    }

    fun getStatus(timeout : Int = 5000) : Int{
        connection.sendSync(DataForSendToPrinterPos58.sendRealtimestatus(2))
        // Blocks the calling thread for up to timeout milliseconds, 5000 by default.
        val readSync = connection.readSync(timeout)
        return if (readSync.size == 1) {
            val status = readSync[0].toInt()
            if (status and 4>0) {
                16
            } else if (status and 32>0) {
                32
            } else {
                0
            }
        } else {
            -1
        }
    }
}

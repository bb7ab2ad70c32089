/*
 * Discovers network receipt printers by broadcasting a fixed UDP probe and turning each reply into
 * a Printer record for the caller. onSearch stores the result lambda, registers this instance in
 * printerInfCallbacks, then runs the send-and-listen loop either in the given coroutine scope on
 * the IO dispatcher or on a new thread when no scope is passed. Every reply that is not the
 * probe's own echo is parsed by convetData and handed to each registered callback, and
 * onXYPrinterInf builds the Printer and invokes the stored lambda. The socket and the result
 * lambda are fields, so they belong to whichever search ran last.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.text.TextUtils
import android.util.Log

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.talvilia.cashpos.printer.vendor.zq.utils.Conts
import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.Locale

import kotlin.concurrent.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.XYPrinterInfCallback

class ZqNetSearcher : ISearcherWithNetwork, XYPrinterInfCallback {
    /**
     * Listeners that receive each parsed reply; onSearch resets the list to hold only this
     * instance, and a null entry is skipped by the safe call.
     */
    val printerInfCallbacks: ArrayList<XYPrinterInfCallback?> = ArrayList()

    /**
     * Kept as a field so the finally blocks can close it after the listen loop or a failure; each
     * new search overwrites it.
     */
    private var socket: DatagramSocket? = null
    /**
     * Set by onSearch and read by the failure paths and by onXYPrinterInf; only the outer catch
     * clears it.
     */
    private var onResultCallback: ((List<Printer>?) -> Unit)? = null

    companion object {
        // 按固定偏移解析打印机回复的数据
        fun convetData(data: ByteArray): XYPrinterInf {
            // Copies fixed-offset slices of the reply into the fields, so data must hold at least
            // 34 bytes, the end of the last slice, or subBytes throws. Here packet.data is the
            // 1024-byte receive buffer, so that length is always met.
            val printerInf = XYPrinterInf()
            // The MAC is kept both as text and as its raw six bytes.
            printerInf.macStr = toHexString(subBytes(data, 11, 6))
            printerInf.macByte = subBytes(data, 11, 6)
            printerInf.ipByte = subBytes(data, 19, 4)
            printerInf.ymByte = subBytes(data, 23, 4)
            printerInf.maskByte = subBytes(data, 27, 4)
            printerInf.dhcpByet = subBytes(data, 33, 1)
            return printerInf
        }

        /**
         * Returns a new array of count bytes starting at begin; System.arraycopy throws
         * IndexOutOfBoundsException when begin + count exceeds src.size.
         */
        private fun subBytes(src: ByteArray, begin: Int, count: Int): ByteArray {
            val bs = ByteArray(count)
            System.arraycopy(src, begin, bs, 0, count)
            return bs
        }

        /**
         * Renders each byte as two lowercase hex digits followed by a space, so [0x0A, 0xFF] gives
         * "0a ff "; null or empty input yields null rather than an empty string.
         */
        private fun toHexString(byteArray: ByteArray?): String? {
            val strHex = StringBuilder("")
            if (byteArray != null && byteArray.isNotEmpty()) {
                for (b in byteArray) {
                    // Masking with 0xFF turns a negative byte such as -1 into 255 instead of a
                    // sign-extended value.
                    val i = b.toInt() and 0xFF
                    val hexString = Integer.toHexString(i)
                    // 小于0F的数需要在前面补0
                    if (hexString.length < 2) {
                        strHex.append(0)
                    }
                    strHex.append(hexString).append(" ")
                }
                return strHex.toString().lowercase(Locale.getDefault())
            }
            return null
        }


    }


    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit) {
        try {
            // Clearing first keeps a repeated search from registering this instance twice, and it
            // also drops any listener added from outside.
            printerInfCallbacks.clear()
            printerInfCallbacks.add(this)
            this.onResultCallback = onResult
            if (launchScope != null) {
                launchScope.launch {
                    withContext(Dispatchers.IO) {
                        Log.d("ZQNetworkSearcher", "scope launch")
                        try {
                            // The socket binds the same port the probe is sent to, so it also
                            // hears its own broadcast; the comparison with msg below skips that
                            // echo. If the port is still held, binding throws, and the catch
                            // reports null.
                            socket = DatagramSocket(Conts.LISENT_PORT)
                            socket?.soTimeout = 1500
                            val adds: InetAddress = InetAddress.getByName(Conts.BROADCAST_IP)
                            val msg: String = "XP0001FIND"
                            val data = msg.toByteArray()
                            val sendPack = DatagramPacket(
                                data, data.size, adds, Conts.LISENT_PORT
                            )
                            socket?.broadcast = true
                            socket?.send(sendPack)

                            val buffer = ByteArray(1024)
                            val packet = DatagramPacket(buffer, buffer.size)
                            // At most 30 replies are read; each receive waits up to 1500 ms and
                            // the first timeout ends the loop, so a silent network finishes after
                            // about 1.5 seconds.
                            var count = 30
                            while (count-- > 0) {
                                try {
                                    socket?.receive(packet)
                                    if (String(packet.data, packet.offset, packet.length) != msg) {
                                        // Each reply is parsed once per listener and passed on;
                                        // with only this instance registered, every printer that
                                        // answers produces its own onResult call with a
                                        // one-element list.
                                        for (callback in printerInfCallbacks) {
                                            val convetData = convetData(packet.data)
                                            callback?.onXYPrinterInf(convetData)
                                        }
                                    }
                                } catch (e: SocketTimeoutException) {
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d("ZQNetworkSearcher", "ip error")
                            onSearchFinish()
                            onResultCallback?.invoke(null)
                        } finally {
                            // Closing releases the port so the next search can bind it again.
                            socket?.close()
                            this.cancel()
                        }
                    }
                }
            } else {
                // Runs the same probe and listen loop as the coroutine branch, but on a new
                // thread.
                thread {
                    Log.d("ZQNetworkSearcher", "thread start")
                    try {
                        socket = DatagramSocket(Conts.LISENT_PORT)
                        socket?.soTimeout = 1500
                        val adds: InetAddress = InetAddress.getByName(Conts.BROADCAST_IP)
                        val msg = "XP0001FIND"
                        val data = msg.toByteArray()
                        val sendPack = DatagramPacket(
                            data, data.size, adds, Conts.LISENT_PORT
                        )
                        socket?.broadcast = true
                        socket?.send(sendPack)

                        val buffer = ByteArray(1024)
                        val packet = DatagramPacket(buffer, buffer.size)
                        var count = 30
                        while (count-- > 0) {
                            try {
                                socket?.receive(packet)
                                if (String(packet.data, packet.offset, packet.length) != msg) {
                                    for (callback in printerInfCallbacks) {
                                        val convetData = convetData(packet.data)
                                        callback?.onXYPrinterInf(convetData)
                                    }
                                }
                            } catch (e: SocketTimeoutException) {
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("ZQNetworkSearcher", "ip error")
                        onSearchFinish()
                        onResultCallback?.invoke(null)
                    } finally {
                        socket?.close()
                    }
                }
            }
        } catch (e: Exception) {
            // Only failures while launching the coroutine or starting the thread reach here;
            // unlike the inner handlers, this one also clears the stored result lambda.
            e.printStackTrace()
            onSearchFinish()
            onResultCallback?.invoke(null)
            onResultCallback = null
        }
    }

    /**
     * Turns one parsed reply into a Printer: a null reply or an empty IP string reports null.
     * Otherwise the MAC text becomes deviceId and the IP string is stored as productName, with
     * type, brand, W80 paper width, status and network interface fixed.
     */
    override fun onXYPrinterInf(printer: XYPrinterInf?) {
        if (printer == null) {
            Log.e("ZQNetworkSearcher", "NO_DATA_FROM_PRINTER")
            onSearchFinish()
            onResultCallback?.invoke(null)
            return
        }

        val macStr = printer.macStr
        val ip: String? = printer.ipString
        if (TextUtils.isEmpty(ip)) {
            onResultCallback?.invoke(null)
        } else {
            val newPrinter = Printer(
                // todo 获取设备名称
                id = null,
                deviceId = macStr,
                deviceName = "",
                productName = ip,
                typeCode = PrinterType.SMALL_TICKET.key,
                brandName = PrinterBrand.ZQ.key,
                paperWidth = PaperWidth.W80.getKey(),
                stallId = null,
                statusCode = PrinterStatus.CONNECT.key,
                interface_Type = PrinterInterfaceType.NET.value
            )
            onSearchFinish()
            onResultCallback?.invoke(arrayListOf(newPrinter))
        }
    }
    private fun onSearchFinish() {
    }

}

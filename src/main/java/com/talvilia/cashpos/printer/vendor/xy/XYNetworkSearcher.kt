/*
 * Discovers networked Xy receipt printers by UDP broadcast and turns each reply into a Printer
 * entity. onSearch stores the result callback and makes this object the only listener. On an IO
 * coroutine or a new thread, it then binds a socket, broadcasts a probe and reads replies until a
 * timeout or 30 packets. Each reply is parsed by convetData and handed to onXYPrinterInf, which
 * invokes the callback with a one-element list, so one search can report several times. Any
 * failure reports null.
 */
package com.talvilia.cashpos.printer.vendor.xy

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
import com.talvilia.cashpos.printer.vendor.xy.utils.XYPrinterInfCallback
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

class XYNetworkSearcher : ISearcherWithNetwork, XYPrinterInfCallback {

    /**
     * Listeners that receive every parsed reply. onSearch resets the list so this instance is the
     * sole entry, and null entries are skipped.
     */
    val printerInfCallbacks = ArrayList<XYPrinterInfCallback?>()
    private var socket: DatagramSocket? = null
    /**
     * Set by onSearch and read by onXYPrinterInf and the error paths; a later onSearch on the same
     * instance replaces it.
     */
    private var onResultCallback: ((printerList: List<Printer>?) -> Unit)? = null

    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit) {
        try {
            printerInfCallbacks.clear()
            printerInfCallbacks.add(this)
            onResultCallback = onResult

            if (launchScope != null) {
                launchScope.launch {
                    withContext(Dispatchers.IO) {
                        Log.d("XYNetworkSearcher", "scope launch")
                        try {
                            // The socket listens on the same port number the probe is addressed
                            // to.
                            socket = DatagramSocket(Conts.LISENT_PORT)
                            // Each receive blocks for at most 1500 ms. A timeout ends the loop at
                            // the catch below, so the search stops once replies pause.
                            socket?.soTimeout = 1500
                            val inetAddress = InetAddress.getByName(Conts.BROADCAST_IP)
                            val data = "XP0001FIND".toByteArray()
                            val dp = DatagramPacket(data, data.size, inetAddress, Conts.LISENT_PORT)
                            socket?.broadcast = true
                            socket?.send(dp)
                            val buf = ByteArray(1024)
                            val recvPacket = DatagramPacket(buf, buf.size)
                            // Caps the reads at 30 packets. With the 1500 ms timeout, the receive
                            // phase lasts at most about 30 × 1.5 s = 45 s.
                            var TIMEOUT = 30
                            while (TIMEOUT-- > 0) {
                                try {
                                    socket?.receive(recvPacket)
                                    // Only the received length is decoded because the buffer is
                                    // reused. A packet whose text equals the probe is not treated
                                    // as a printer reply.
                                    val revivedDatas = String(recvPacket.data, recvPacket.offset, recvPacket.length)
                                    if (revivedDatas != "XP0001FIND") {
                                        for (printerInfCallback in printerInfCallbacks) {
                                            // Parses the whole 1024-byte buffer, so the fixed
                                            // offsets in convetData stay within bounds.
                                            val temp: XYPrinterInf = convetData(recvPacket.data)
                                            if (printerInfCallback == null) continue
                                            printerInfCallback.onXYPrinterInf(temp)
                                        }
                                    }
                                } catch (e: SocketTimeoutException) {
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d("XYNetworkSearcher", "ip error")
                            onSearchFinish()
                            onResultCallback?.invoke(null)
                        } finally {
                            if (socket != null) {
                                socket?.close()
                            }
                            // Cancels the coroutine running this block once the socket is closed.
                            cancel()
                        }
                    }
                }
            } else {
                // Without a scope, the same broadcast-and-receive steps run on a new thread, with
                // no cancellation step.
                thread(start = true) {
                    Log.d("XYNetworkSearcher", "thread start")
                    try {
                        socket = DatagramSocket(Conts.LISENT_PORT)
                        socket?.soTimeout = 1500
                        val inetAddress = InetAddress.getByName(Conts.BROADCAST_IP)
                        val data = "XP0001FIND".toByteArray()
                        val dp = DatagramPacket(data, data.size, inetAddress, Conts.LISENT_PORT)
                        socket?.broadcast = true
                        socket?.send(dp)
                        val buf = ByteArray(1024)
                        val recvPacket = DatagramPacket(buf, buf.size)
                        var TIMEOUT = 30
                        while (TIMEOUT-- > 0) {
                            try {
                                socket?.receive(recvPacket)
                                val revivedDatas = String(recvPacket.data, recvPacket.offset, recvPacket.length)
                                if (revivedDatas != "XP0001FIND") {
                                    for (printerInfCallback in printerInfCallbacks) {
                                        val temp: XYPrinterInf = convetData(recvPacket.data)
                                        if (printerInfCallback == null) continue
                                        printerInfCallback.onXYPrinterInf(temp)
                                    }
                                }
                            } catch (e: SocketTimeoutException) {
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("XYNetworkSearcher", "ip error")
                        onSearchFinish()
                        onResultCallback?.invoke(null)
                    } finally {
                        if (socket != null) {
                            socket?.close()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onSearchFinish()
            onResultCallback?.invoke(null)
            onResultCallback = null
        }
    }

    override fun onXYPrinterInf(printer: XYPrinterInf?) {
        if (printer != null) {
            val macAddress = printer.macStr
            val ipAddress = printer.ipString
            // A reply without an IP reports null instead of a printer.
            if (TextUtils.isEmpty(ipAddress)) {
                onResultCallback?.invoke(null)
                return
            }
            // The MAC becomes deviceId and the IP is stored in productName. Type, brand, 80 mm
            // width, connect status and network interface are fixed for every found printer.
            val foundPrinter = Printer(
                id = null,
                deviceId = macAddress,
                deviceName = "",
                productName = ipAddress,
                typeCode = PrinterType.SMALL_TICKET.key,
                brandName = PrinterBrand.XY.key,
                paperWidth = PaperWidth.W80.getKey(),
                stallId = null,
                statusCode = PrinterStatus.CONNECT.key,
                interface_Type = PrinterInterfaceType.NET.value
            )
            onSearchFinish()
            // Each reply yields its own single-printer list, so the callback may run once per
            // responding printer.
            onResultCallback?.invoke(arrayListOf(foundPrinter))
            return
        }
        // A null reply is logged and reported as null.
        Log.e("XYNetworkSearcher", "NO_DATA_FROM_PRINTER")
        onSearchFinish()
        onResultCallback?.invoke(null)
    }

    private fun onSearchFinish() {
    }

    companion object {
        // Reads the fields of a printer's reply packet at fixed offsets
        fun convetData(data: ByteArray): XYPrinterInf {
            val temp = XYPrinterInf()
            // The MAC is bytes 11–16, then 19–22, 23–26 and 27–30, with one byte at 33, so data
            // needs at least 34 bytes.
            temp.macStr = toHexString(subBytes(data, 11, 6))
            temp.macByte = subBytes(data, 11, 6)
            temp.ipByte = subBytes(data, 19, 4)
            temp.ymByte = subBytes(data, 23, 4)
            temp.maskByte = subBytes(data, 27, 4)
            temp.setDHCPByet(subBytes(data, 33, 1))
            return temp
        }

        private fun subBytes(src: ByteArray, begin: Int, count: Int): ByteArray {
            val bs = ByteArray(count)
            // Copies count bytes starting at begin. System.arraycopy throws if src is shorter than
            // begin + count.
            System.arraycopy(src, begin, bs, 0, count)
            return bs
        }

        private fun toHexString(byteArray: ByteArray?): String? {
            val stringBuilder = StringBuilder("")
            if (byteArray != null && byteArray.size > 0) {
                for (b in byteArray.indices) {
                    // Masking with 0xFF turns a negative byte into 0–255; for example, -1 becomes
                    // ff.
                    val s = byteArray[b].let { Integer.toHexString(it.toInt() and 0xFF) }
                    if (s.length < 2) {
                        // Pads one-digit values, so 0x0A becomes "0a". Each byte is followed by a
                        // space, so bytes 0A FF give "0a ff ".
                        stringBuilder.append(0)
                    }
                    stringBuilder.append(s)
                    stringBuilder.append(" ")
                }
                return stringBuilder.toString().lowercase(Locale.getDefault())
            }
            // Null or empty input yields null rather than an empty string.
            return null
        }
    }
}

/*
 * Finds network printers by broadcasting a UDP probe and turning each reply into a Printer record
 * for the caller. onSearch stores the result callback, makes this object the only entry in
 * printerInfCallbacks, and runs one send-and-receive loop. The loop runs on the IO dispatcher when
 * a scope is given, and on a new thread otherwise. Each reply that is not the probe text is parsed
 * by convetData and passed to the listeners, and onXYPrinterInf then builds a Printer with fixed
 * type, brand, 80 width, connected status and network interface. The result callback fires once
 * per reply with a one-item list, or with null on failure or on a reply without an IP.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import android.text.TextUtils
import android.util.Log

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithNetwork
import com.talvilia.cashpos.printer.vendor.haoshun.utils.Conts
import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf
import com.talvilia.cashpos.printer.vendor.haoshun.utils.XYPrinterInfCallback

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

class HsNetSearcher : ISearcherWithNetwork, XYPrinterInfCallback {
    /**
     * Written by the background loop and closed in its finally block.
     */
    private var socket: DatagramSocket? = null
    /**
     * Set by onSearch and invoked from onXYPrinterInf and the error paths, so it can run on the IO
     * dispatcher or the plain thread.
     */
    private var onResultCallback: ((List<Printer>?) -> Unit)? = null
    override fun onSearch(launchScope: CoroutineScope?, onResult: (List<Printer>?) -> Unit) {
        try {
            // Clearing before adding keeps this object the only listener, so a repeated search
            // does not deliver each reply twice.
            printerInfCallbacks.clear()
            printerInfCallbacks.add(this)
            onResultCallback = onResult

            if (launchScope != null) {
                launchScope.launch {
                    withContext(Dispatchers.IO) {
                        Log.d("XYNetworkSearcher", "scope launch")
                        try {
                            socket = DatagramSocket(Conts.LISENT_PORT)
                            // receive blocks for at most 1500 ms, and a timeout ends the loop, so
                            // the search stops after 1.5 s with no reply.
                            socket?.soTimeout = 1500
                            val server: InetAddress = InetAddress.getByName(Conts.BROADCAST_IP)
                            val sendData = "XP0001FIND".toByteArray()
                            val sendPacket = DatagramPacket(
                                sendData,
                                sendData.size,
                                server,
                                Conts.LISENT_PORT
                            )
                            // Broadcast is switched on before send. If the send fails, the outer
                            // catch reports null.
                            socket?.broadcast = true
                            socket?.send(sendPacket)
                            val recevieBuffer = ByteArray(1024)
                            val receiveDatagramPacket = DatagramPacket(
                                recevieBuffer,
                                recevieBuffer.size
                            )
                            // The loop ends after 30 received packets or at the first timeout,
                            // whichever comes first.
                            var i = 30
                            while (i > 0) {
                                try {
                                    socket?.receive(receiveDatagramPacket)

                                    // The socket sends to and listens on the same port, so it can
                                    // receive its own probe. Packets equal to the probe text are
                                    // skipped.
                                    if (String(
                                            receiveDatagramPacket.data,
                                            receiveDatagramPacket.offset,
                                            receiveDatagramPacket.length
                                        ) != "XP0001FIND"
                                    ) {
                                        printerInfCallbacks.forEach {
                                            // convetData reads fixed offsets up to index 33 of the
                                            // 1024-byte buffer, so the indices stay in range.
                                            val data = convetData(receiveDatagramPacket.data)
                                            it?.onXYPrinterInf(data)
                                        }
                                    }
                                } catch (e: SocketTimeoutException) { //time out
                                    break
                                }
                                --i
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Log.d("XYNetworkSearcher", "ip error")
                            onSearchFinish()
                            onResultCallback?.invoke(null)
                        } finally {
                            socket?.close()
                            // Cancels the coroutine running this block after the socket is closed.
                            cancel()
                        }
                    }
                }
            } else {
                // Without a scope, the same loop runs on a new plain thread with no cancellation
                // step.
                thread(start = true) {
                    Log.d("XYNetworkSearcher", "thread start")
                    try {
                        socket = DatagramSocket(Conts.LISENT_PORT)
                        socket?.soTimeout = 1500
                        val server: InetAddress = InetAddress.getByName(Conts.BROADCAST_IP)
                        val sendData = "XP0001FIND".toByteArray()
                        val sendPacket = DatagramPacket(
                            sendData,
                            sendData.size,
                            server,
                            Conts.LISENT_PORT
                        )
                        socket?.broadcast = true
                        socket?.send(sendPacket)
                        val recevieBuffer = ByteArray(1024)
                        val receiveDatagramPacket = DatagramPacket(
                            recevieBuffer,
                            recevieBuffer.size
                        )
                        var i = 30
                        while (i > 0) {
                            try {
                                socket?.receive(receiveDatagramPacket)
                                if (String(
                                        receiveDatagramPacket.data,
                                        receiveDatagramPacket.offset,
                                        receiveDatagramPacket.length
                                    ) != "XP0001FIND"
                                ) {
                                    printerInfCallbacks.forEach {
                                        val data = convetData(receiveDatagramPacket.data)
                                        it?.onXYPrinterInf(data)
                                    }
                                }
                            } catch (e: java.net.SocketTimeoutException) { //time out
                                break
                            }
                            --i
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.d("XYNetworkSearcher", "ip error")
                        onSearchFinish()
                        onResultCallback?.invoke(null)
                    } finally {
                        socket?.close()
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

    /**
     * onSearch resets this list to hold only this searcher, and both loops pass every parsed reply
     * to each entry.
     */
    val printerInfCallbacks: ArrayList<XYPrinterInfCallback?> = ArrayList()

    /**
     * Called before each result is delivered. The body is empty.
     */
    internal fun onSearchFinish() {

    }

    override fun onXYPrinterInf(printer: XYPrinterInf?) {
        printer?.let {
            val macStr: String = it.macStr
            val IpString: String = it.ipString
            // A reply without an IP string is reported as null instead of a printer.
            if (TextUtils.isEmpty(IpString)) {
                onResultCallback?.invoke(null)

            } else {
                // The name is empty and the MAC is the spaced hex string. Type, brand, width,
                // status and interface are fixed values.
                val printer: Printer = Printer(
                    null,
                    macStr,
                    "",
                    IpString,
                    PrinterType.SMALL_TICKET.key,
                    PrinterBrand.HS.key,
                    PaperWidth.W80.getKey(),
                    null,
                    PrinterStatus.CONNECT.key,
                    PrinterInterfaceType.NET.value
                )
                onSearchFinish()
                // Every reply gives a separate call with a one-item list, so two answering
                // printers produce two calls.
                onResultCallback?.invoke(arrayListOf(printer))
            }

        } ?: run {
            Log.e("XYNetworkSearcher", "NO_DATA_FROM_PRINTER")
            onSearchFinish()
            onResultCallback?.invoke(null)
        }
    }

    companion object {
        /**
         * Reads fixed offsets of the reply. Bytes 11–16 are the MAC, 19–22 the IP, 23–26 go to
         * setYmByte, 27–30 are the mask, and byte 33 goes to setDHCPByet.
         */
        fun convetData(data: ByteArray): XYPrinterInf {
            val printerInf = XYPrinterInf()
            val macByte: ByteArray = subBytes(data, 11, 6)
            printerInf.macStr = toHexString(macByte)
            printerInf.macByte = subBytes(data, 11, 6)
            printerInf.ipByte = subBytes(data, 19, 4)
            printerInf.setYmByte(subBytes(data, 23, 4))
            printerInf.maskByte = subBytes(data, 27, 4)
            printerInf.setDHCPByet(subBytes(data, 33, 1))
            return printerInf
        }


        /**
         * 截取byte数组   不改变原数组
         * @param src    原数组
         * @param begin  偏差值（索引）
         * @param count  长度
         * @return 截取后的数组
         */
        private fun subBytes(src: ByteArray, begin: Int, count: Int): ByteArray {
            // System.arraycopy throws IndexOutOfBoundsException when begin + count exceeds
            // src.size.
            val bs = ByteArray(count)
            System.arraycopy(src, begin, bs, 0, count)
            return bs
        }

        /**
         * For example, the bytes 0x0A and 0xFF give "0a ff ", including a trailing space. A null
         * or empty array gives null.
         */
        private fun toHexString(byteArray: ByteArray?): String? {
            var result: String?
            val hexString: StringBuilder? = StringBuilder("")
            if (byteArray == null || byteArray.isEmpty()) {
                result = null
            } else {
                for (aByte in byteArray) {
                    val hex = Integer.toHexString(aByte.toInt() and 0xFF)
                    // A single hex digit gets a leading 0, so each byte takes exactly two
                    // characters.
                    if (hex.length < 2) {
                        hexString!!.append(0)
                    }
                    hexString!!.append(hex)
                    hexString!!.append(" ")
                }
                result = hexString.toString().lowercase(Locale.getDefault())
            }
            return result
        }
    }
}

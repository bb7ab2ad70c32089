/*
 * Receiver whose onReceive does nothing; its convetData slices a fixed-layout byte reply into an
 * XYPrinterInf, and the companion helpers copy ranges and render bytes as spaced lowercase hex.
 */
package com.talvilia.cashpos.printer.vendor.xy.utils

import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Locale

class XYBroadcastReceiver : BroadcastReceiver() {
    private var revData: ByteArray? = null

    /**
     * 处理接收到广播内容
     *
     * @param context 上下文
     * @param intent  意图
     */
    override fun onReceive(context: Context?, intent: Intent?) {}

    /**
     * 将接收到的字节数组转换为指定字节串
     *
     * @param data 接收的字节数组
     * @return XYPrinterInf
     */
    fun convetData(data: ByteArray): XYPrinterInf {
        // Offsets: MAC at 11 (6 bytes, kept as both bytes and hex), ipByte at 19, ymByte at 23,
        // maskByte at 27 (4 bytes each) and dHCPByet at 33, so data needs at least 34 bytes or
        // subBytes throws.
        val xyPrinterInf = XYPrinterInf()
        xyPrinterInf.macStr = com.talvilia.cashpos.printer.vendor.xy.utils.XYBroadcastReceiver.Companion.toHexString(
            subBytes(data, 11, 6)
        )
        xyPrinterInf.macByte = subBytes(data, 11, 6)
        xyPrinterInf.ipByte = subBytes(data, 19, 4)
        xyPrinterInf.ymByte = subBytes(data, 23, 4)
        xyPrinterInf.maskByte = subBytes(data, 27, 4)
        xyPrinterInf.dHCPByet = subBytes(data, 33, 1)
        return xyPrinterInf
    }

    companion object {
        /**
         * 将十进制的字节数组转换成十六进制的字节串
         *
         * @param byteArray 字节数组
         * @return 16进制的字节串
         */
        private fun toHexString(byteArray: ByteArray?): String? {
            val hexString = StringBuilder("")
            if (byteArray != null && byteArray.isNotEmpty()) {
                for (b in byteArray) {
                    // Masking with 0xFF turns negative bytes into 0..255, so -1 prints as ff;
                    // single digits get a leading 0, turning 0x0A,0xFF into "0a ff " with a
                    // trailing space.
                    val hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length < 2) {
                        hexString.append(0)
                    }
                    hexString.append(hex).append(" ")
                }
                return hexString.toString().lowercase(Locale.getDefault())
            }
            // Null or empty input yields null rather than an empty string.
            return null
        }

        /**
         * 截取字节数组上的指定长度的子数组
         *
         * @param src   源字节数组
         * @param begin 开始下标位置
         * @param count 截取长度
         * @return 字节数组
         */
        private fun subBytes(src: ByteArray, begin: Int, count: Int): ByteArray {
            val bs = ByteArray(count)
            System.arraycopy(src, begin, bs, 0, count)
            return bs
        }
    }
}

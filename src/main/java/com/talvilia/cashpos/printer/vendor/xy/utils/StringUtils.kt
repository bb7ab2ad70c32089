/*
 * Helpers that build printer byte data: joining two arrays and encoding text in a named charset,
 * with GBK as the default.
 */
package com.talvilia.cashpos.printer.vendor.xy.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object StringUtils {
    /**
     * Returns byte_1 followed by byte_2; sizes 2 and 3 give a 5-byte array with byte_2 starting at
     * index 2.
     */
    fun byteMerger(byte_1: ByteArray, byte_2: ByteArray): ByteArray {
        val byte_3 = ByteArray(byte_1.size + byte_2.size)
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.size)
        System.arraycopy(byte_2, 0, byte_3, byte_1.size, byte_2.size)
        return byte_3
    }

    fun str2Bytes(str: String, charset: String?): ByteArray? {
        var str = str
        try {
            str = String(str.toByteArray(Charset.forName("utf-8")), Charset.forName("utf-8"))
            return str.toByteArray(Charset.forName(charset!!))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    fun str2Bytes(str: String?): ByteArray {
        // Null input is encoded as an empty string, giving an empty array.
        var str = str ?: return str2Bytes("")
        try {
            str = String(str.toByteArray(Charset.forName("utf-8")), Charset.forName("utf-8"))
            return str.toByteArray(Charset.forName("gbk"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return str2Bytes("")
    }

}

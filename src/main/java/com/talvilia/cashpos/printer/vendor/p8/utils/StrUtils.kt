/*
 * Breaks text into print lines by display width. Each Han character weighs two half-width units
 * and any other character one. changStrToArray splits the text on newlines and skips empty
 * paragraphs. It keeps short paragraphs whole and passes longer ones to splitStrByLength.
 * Throughout, maxLength is counted in full-width cells.
 */
package com.talvilia.cashpos.printer.vendor.p8.utils

import android.text.TextUtils
import kotlin.math.ceil

object StrUtils {
    fun changStrToArray(rawString: String?, maxLength: Int): ArrayList<String?> {
        // A null input returns an empty list. Trailing empty pieces are dropped here, and empty
        // pieces inside the text are skipped below.
        val paras = rawString?.split("\n".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        val list: ArrayList<String?> = ArrayList<String?>()
        if (paras == null) return list
        for (para in paras) {
            if (TextUtils.isEmpty(para)) {
                continue
            } //如果为空，跳过
            if (countStrLength(para) < maxLength) {//否则判断是否超过一行
                list.add(para)
                continue
            } //否则，多行
            list.addAll(splitStrByLength(para, maxLength))
        }
        return list
    }

    fun splitStrByLength(str: String, maxLength: Int): ArrayList<String?> {
        var matchlength = 0
        var start = 0
        val list = ArrayList<String?>()
        if (TextUtils.isEmpty(str)) {
            return list
        }
        // Doubles the limit from full-width cells into the half-width units that the 2/1 weights
        // use.
        val mlength = maxLength shl 1 //这里要*2
        val leng = str.length
        for (i in 0 until leng) {
            val plus = if ((checkChineseChar(str[i]))) 2 else 1
            // A piece closes when the next character would reach mlength. For example, maxLength 2
            // gives mlength 4, and "abcde" splits into "abc" and "de".
            if (matchlength + plus >= mlength) {
                list.add(str.substring(start, i))
                matchlength = 0
                start = i
            }
            if (i == str.length - 1) {
                list.add(str.substring(start))
            } else {
                matchlength += plus
            }
        }
        return list
    }

    /**
     * 检查一个字符是否为中文字符
     *
     * @param ch 输入的字符
     * @return boolean 是否为中文
     */
    fun checkChineseChar(ch: Char): Boolean {
        return Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN
    }

    @JvmOverloads
    fun countStrLength(src: String, startIndex: Int = 0, endIndex: Int = src.length): Int {
        if (TextUtils.isEmpty(src) || startIndex >= endIndex) {
            return 0
        }
        var length = 0
        for (i in startIndex..<endIndex) {
            if ((checkChineseChar(src.get(i)))) {
                length += 2
            } else {
                length++
            }
        }
        // Rounds half-width units up to full cells, so "abc" is 3 units and counts as 2.
        return ceil(length / 2.0).toInt()
    }
}

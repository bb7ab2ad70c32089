/*
 * String helpers for receipt layout that measure text in display columns: Han characters and
 * characters from three punctuation blocks count as two columns, and every other character counts
 * as one. Each line-splitting method walks the string once, adds each character's width to a
 * running count, and closes a line when the count reaches the limit (in getStrLinesNew, when it
 * exceeds the limit). The count then restarts at zero.
 */
package com.talvilia.cashpos.printer.common.util

import com.talvilia.cashpos.print.Fontsize
import java.util.regex.Pattern

/**
 * 字符串助手类
 */
object StrUtil {

    /**
     * 字符串为空判断（"null"、"Null"、"NULL" 也视为空）
     */
    fun isNullOrEmpty(str: String?): Boolean {
        // Only the three listed spellings of null count as empty; a blank string such as a single
        // space does not.
        return str == null || (str == "" || str == "null" || str == "Null" || str == "NULL")
    }

    /**
     * 包含中文数量
     */
    fun haveChineseNum(value: String?): Int {
        // groupCount() is 0 for this pattern because it has no groups, so the inner loop adds
        // exactly one per match; only the basic CJK range is counted here, unlike isChinese.
        val patternChinese = "[\\u4e00-\\u9fa5]" //中文的范围
        var length = 0
        if (value != null) {
            val m = Pattern.compile(patternChinese).matcher(value)
            while (m.find()) {
                for (j in 0..m.groupCount()) {
                    length++
                }
            }
        }
        return length
    }

    /**
     * 计算一段字符串占用的字符宽度（中文计 2）
     */
    fun getCharNumByStr(content: String): Int {
        var num = 0
        val chars: CharArray = content.toCharArray()
        for (c in chars) {
            if (c.isChinese()) {
                num += 2
            } else {
                num += 1
            }
        }
        return num
    }

    /***
     * 根据字号对应的每行宽度截取字符串，返回各行组成的列表
     * @param fontSize
     * @param content
     * @return
     */
    fun getStrLinesArray(fontSize: Fontsize?, content: String): ArrayList<String> {
        val strArray = ArrayList<String>()
        var strBu = StringBuilder()
        // Large font gives 12 columns per line; any other size, null included, gives 24, so six
        // Han characters fill a large-font line.
        val defSize = if (fontSize == Fontsize.large) 12 else 24
        var num = 0
        for (i in 0 until content.length) {
            val char = content[i]
            if (char.isChinese()) {
                num += 2
            } else {
                num += 1
            }
            strBu.append(content[i])
            // A double-width character that starts at column 11 of a 12-column line brings the
            // count to 13, so that line ends one column past the limit.
            if (num >= defSize) {
                strArray.add(strBu.toString())
                strBu.clear()
                num = 0
            }
        }
        // Characters that did not fill a line become the last entry; empty content returns an
        // empty list.
        if (num > 0) {
            strArray.add(strBu.toString())
            strBu.clear()
        }
        return strArray
    }

    /***
     * 根据一行的最大字符串数量截取多行字符串
     */
    fun getStrLines(content: String, singleLineMaxCharNum: Int): String {
        val strBu = StringBuilder()
        var num = 0
        for (i in 0 until content.length) {
            val char = content[i]
            if (char.isChinese()) {
                num += 2
            } else {
                num += 1
            }
            strBu.append(content[i])
            // With limit 4, "abcdef" becomes "abcd\nef"; content that exactly fills its last line
            // keeps a trailing newline.
            if (num >= singleLineMaxCharNum) {
                strBu.append("\n")
                num = 0
            }
        }
        return strBu.toString()
    }

    /***
     * 根据一行的最大字符串数量截取多行字符串
     */
    fun getStrLinesNew(content: String, singleLineMaxCharNum: Int): String {
        val strBu = StringBuilder()
        var num = 0
        for (i in 0 until content.length) {
            val char = content[i]
            if (char.isChinese()) {
                num += 2
            } else {
                num += 1
            }
            strBu.append(content[i])
            // Because the comparison is strict, a line reaches one column past the limit before it
            // breaks: with limit 4, "abcdef" becomes "abcde\nf".
            if (num > singleLineMaxCharNum) {
                strBu.append("\n")
                num = 0
            }
        }
        return strBu.toString()
    }

    /***
     * 根据一行的最大字符串数量截取多行字符串
     */
    fun getStrArrayLines(content: String, singleLineMaxCharNum: Int): ArrayList<String> {
        val lines = ArrayList<String>()
        val strBu = StringBuilder()
        var num = 0
        for (i in 0 until content.length) {
            val char = content[i]
            if (char.isChinese()) {
                num += 2
            } else {
                num += 1
            }
            strBu.append(content[i])
            // Same breaking rule as getStrLinesArray, but the width comes from the caller instead
            // of from the font size.
            if (num >= singleLineMaxCharNum) {
                lines.add(strBu.toString())
                strBu.clear()
                num = 0
            }
        }

        if (num > 0) {
            lines.add(strBu.toString())
            strBu.clear()
        }
        return lines
    }

    /**
     * 判断字符是否为中文
     *
     */
    fun Char.isChinese(): Boolean {
        // Uses the Unicode script rather than a code range, so Han ideographs outside the basic
        // CJK block also count as double width.
        val ub: Character.UnicodeScript = Character.UnicodeScript.of(this.code)
        return ((ub === Character.UnicodeScript.HAN) || isChinesePunctuation())
    }

    /**
     * 判断是否为中文符号
     *
     */
    private fun Char.isChinesePunctuation(): Boolean {
        // Lookup is by block, so any character in these blocks counts as double width, for example
        // fullwidth Latin letters or the ellipsis from General Punctuation.
        val ub: Character.UnicodeBlock? = Character.UnicodeBlock.of(this)
        return ((ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
                ) || (ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                ) || (ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS))
    }

    /**
     * Returns the larger of value1 and value.
     */
    fun getMax(value1: Int, value: Int): Int {
        return if (value > value1) value else value1
    }
}

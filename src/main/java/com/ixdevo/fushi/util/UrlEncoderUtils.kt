/*
 * Detects whether a string already holds a percent-escape by finding the first '%' with two
 * characters after it and checking that both are hex digits.
 */
package com.ixdevo.fushi.util

class UrlEncoderUtils private constructor() {

    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 判断是否已经编码
         *
         * @param str 需要判断的URL
         * @return true-已编码，false-未编码
         */
        @JvmStatic
        fun hasUrlEncoded(str: String): Boolean {
            var encoded = false
            var i = 0
            while (i < str.length) {
                val c = str[i]
                if (c == '%') {
                    // Only the first '%' with two characters after it is judged, so "%zz%41" gives
                    // false; a '%' in either of the last two positions is passed over.
                    if (i + 2 < str.length) {
                        val hc1 = str[i + 1]
                        val hc2 = str[i + 2]
                        val juddge = isValidHexChar(hc1) && isValidHexChar(hc2)
                        if (juddge) encoded = true
                        break
                    }
                }
                i++
            }
            return encoded
        }

        /**
         * 判断是否为合法的16进制字符
         *
         * @param c 需要判断的字符
         * @return true-合法，false-非法
         */
        private fun isValidHexChar(c: Char): Boolean {
            // ':' and 'g'/'G' follow '9' and 'f'/'F', so this accepts only 0-9, a-f and A-F.
            return '0' <= c && c < ':' || 'a' <= c && c < 'g' || 'A' <= c && c < 'G'
        }
    }

}

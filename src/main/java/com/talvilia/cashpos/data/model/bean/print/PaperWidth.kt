/*
 * Receipt paper widths; getKey gives the size label and getValue the numeric code, e.g. W80 gives
 * "80mm" and 2.
 */
package com.talvilia.cashpos.data.model.bean.print

/**
 * 小票机打印宽度
 */
enum class PaperWidth(private val width: String, private val code: Int) {

    W58("58mm", 1),
    W80("80mm", 2),
    W40_30("40*30mm", 3);

    fun getKey(): String {
        return width
    }

    fun getValue(): Int {
        return code
    }
}

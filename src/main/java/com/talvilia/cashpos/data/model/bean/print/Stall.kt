/*
 * Holds one print stall and turns its numeric stallType into a display label and type checks.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class Stall(
    val id: Int,
    val stallType: Int,
    var stallName: String,
    var preset: Boolean,
    var printerCount: Int,
    var printerName: String,
    var regions: String,
    var ticketType: String,
    var printerRealName: String?
) : Serializable {
    /**
     * Types 1, 2 and 3 each get a label; any other value, such as 0, yields an empty string.
     */
    fun getStallTypeStr(): String {
        return when (stallType) {
            1 -> "收银"
            2 -> "后厨"
            3 -> "标签"
            else -> ""
        }
    }

    fun cashTicketStall(): Boolean {
        return stallType == 1
    }

    fun labelStall(): Boolean {
        return stallType == 3
    }

    fun cookStall(): Boolean {
        return stallType == 2
    }
}

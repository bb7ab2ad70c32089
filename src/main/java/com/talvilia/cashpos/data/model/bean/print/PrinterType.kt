/*
 * Ticket versus label printer kinds; as in PrinterStatus, key returns the Int code and value
 * returns the name.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

enum class PrinterType(private val typeCode: Int, private val typeName: String) :Serializable{
    SMALL_TICKET(1, "小票"),
    LABEL(2, "标签");

    val value: String
        get() = typeName

    val key: Int
        get() = typeCode
}

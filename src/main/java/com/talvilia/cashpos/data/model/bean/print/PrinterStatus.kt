/*
 * Printer connection states, where key returns the Int code and value returns the display label,
 * the reverse of PrinterBrand.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

enum class PrinterStatus(private val statusCode: Int,private val status: String) :Serializable{
    DISCONNECT(0, "已断开"),
    CONNECT(1, "已连接"),
    DISABLE(2, "已停用");

    val value: String
        get() = status

    val key: Int
        get() = statusCode
}

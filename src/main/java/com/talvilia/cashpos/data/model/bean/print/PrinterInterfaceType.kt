/*
 * Tells USB printers from network printers by the integer value 0 or 1.
 */
package com.talvilia.cashpos.data.model.bean.print

enum class PrinterInterfaceType(private val type: Int) {


    USB(0),
    NET(1);


    val value: Int
        get() = type
}

/*
 * Pairs a numeric printer id with a printer name, compared by value.
 */
package com.talvilia.cashpos.print.history.bean

data class HistoryPrinterBean(
    val syjPrinterId: Int, val printerRealName: String
)

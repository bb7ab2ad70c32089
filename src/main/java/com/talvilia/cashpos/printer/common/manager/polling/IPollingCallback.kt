/*
 * Single-method callback that receives one polled printer, usable as a Kotlin lambda.
 */
package com.talvilia.cashpos.printer.common.manager.polling

import com.talvilia.cashpos.db.entity.Printer

fun interface IPollingCallback {
    fun onResult(printer: Printer)
}

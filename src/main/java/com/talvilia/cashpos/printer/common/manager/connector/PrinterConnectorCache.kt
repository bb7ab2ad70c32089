/*
 * Pairs a printer record with its connector: updatePrinterInfo replaces the record in place while
 * the connector stays fixed for the cache entry's life.
 */
package com.talvilia.cashpos.printer.common.manager.connector

import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.IPrinterInfoUpdate

data class PrinterConnectorCache(
    var printer: Printer,
    val connector: IConnectorBase
) : IPrinterInfoUpdate {

    override fun updatePrinterInfo(printer: Printer) {
        this.printer = printer
    }
}

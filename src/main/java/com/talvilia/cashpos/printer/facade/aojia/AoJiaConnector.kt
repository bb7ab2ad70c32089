/*
 * Registers the single AoJia connector, for USB small-ticket printers. Note the brand constant is
 * PrinterBrand.AoJia; label and network combinations get no entry from this registration.
 */
package com.talvilia.cashpos.printer.facade.aojia

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.aojia.AoJiaUsbConnector

object AoJiaConnector {
    fun register() {

        ConnectorManager.instance
                .registerConnector(PrinterBrand.AoJia, PrinterInterfaceType.USB, PrinterType.SMALL_TICKET, AoJiaUsbConnector::class.java)
    }
}

/*
 * Registers the Deli connector for USB label printers only. PrinterBrand.DeLi gets no small-ticket
 * or network connector from this registration.
 */
package com.talvilia.cashpos.printer.facade.deli

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.deli.DeliUsbTagConnector

object DeliConnector{
    fun register() {

        ConnectorManager.instance
                .registerConnector(PrinterBrand.DeLi, PrinterInterfaceType.USB, PrinterType.LABEL, DeliUsbTagConnector::class.java)
    }
}

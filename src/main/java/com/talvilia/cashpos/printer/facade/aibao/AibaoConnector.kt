/*
 * Maps each Aibao printer interface and printer type to the connector class the connector registry
 * should use, so USB label, USB small-ticket and network small-ticket printers each get their own
 * connector.
 */
package com.talvilia.cashpos.printer.facade.aibao

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.aibao.AibaoNetConnector
import com.talvilia.cashpos.printer.vendor.aibao.AibaoPosConnector
import com.talvilia.cashpos.printer.vendor.aibao.AibaoTscUsbConnector

object AibaoConnector {
    fun register() {

        // Each registerConnector call returns an object the next call chains on, so all three keys
        // are added in one expression.
        ConnectorManager.instance
                .registerConnector(PrinterBrand.AIBAO, PrinterInterfaceType.USB, PrinterType.LABEL, AibaoTscUsbConnector::class.java)
                .registerConnector(PrinterBrand.AIBAO, PrinterInterfaceType.USB, PrinterType.SMALL_TICKET, AibaoPosConnector.Usb::class.java)
                .registerConnector(PrinterBrand.AIBAO, PrinterInterfaceType.NET, PrinterType.SMALL_TICKET, AibaoNetConnector::class.java)
    }
}

/*
 * Registers the ZQ brand's connector classes with the shared ConnectorManager, both for
 * small-ticket printers: ZqUsbConnector for USB and ZqNetConnector for network. No label connector
 * is registered for ZQ, so a label lookup for this brand finds nothing from this file.
 */
package com.talvilia.cashpos.printer.facade.zq

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.zq.ZqNetConnector
import com.talvilia.cashpos.printer.vendor.zq.ZqUsbConnector

object ZqConnector {
    fun register() {
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.ZQ,
                PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET,
                ZqUsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.ZQ,
                PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET,
                ZqNetConnector::class.java
            )
    }
}

/*
 * When register runs, two HS connector classes go into ConnectorManager.instance; both are for
 * SMALL_TICKET printers and differ only by interface type.
 */
package com.talvilia.cashpos.printer.facade.hs

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.haoshun.HsNetConnector
import com.talvilia.cashpos.printer.vendor.haoshun.HsUsbConnector

/**
 * 好顺的连接配置
 */
object HsConnector {

    fun register() {
        // USB maps to HsUsbConnector and NET to HsNetConnector; no LABEL entry is registered for
        // HS here.
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.HS, PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET, HsUsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.HS, PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET, HsNetConnector::class.java
            )
    }
}

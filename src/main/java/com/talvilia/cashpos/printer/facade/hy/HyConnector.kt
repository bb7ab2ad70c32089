/*
 * When register runs, three HY connector classes go into ConnectorManager.instance, keyed by
 * brand, interface type and printer type.
 */
package com.talvilia.cashpos.printer.facade.hy

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.hy.HyNetConnector
import com.talvilia.cashpos.printer.vendor.hy.HyUsbConnector
import com.talvilia.cashpos.printer.vendor.p8.HyP8UsbConnector

/**
 * 汉印的连接配置
 */
object HyConnector {

    fun register() {
        // Both USB entries are separated by PrinterType: LABEL maps to HyP8UsbConnector from the
        // p8 package, and SMALL_TICKET maps to HyUsbConnector; NET is registered only for
        // SMALL_TICKET.
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.HY, PrinterInterfaceType.USB,
                PrinterType.LABEL, HyP8UsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.HY, PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET, HyUsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.HY, PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET, HyNetConnector::class.java
            )
    }
}

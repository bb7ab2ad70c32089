/*
 * When register runs, three GB connector classes go into ConnectorManager.instance, each keyed by
 * brand, interface type and printer type.
 */
package com.talvilia.cashpos.printer.facade.gb

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.gb.connector.GbNet80Connector
import com.talvilia.cashpos.printer.vendor.gb.connector.GbUsb58Connector
import com.talvilia.cashpos.printer.vendor.gb.connector.GbUsbTagConnector

/**
 * GB的连接配置
 */
object GbConnector {

    fun register() {
        // USB appears twice, and the PrinterType keeps the two apart: SMALL_TICKET maps to
        // GbUsb58Connector and LABEL to GbUsbTagConnector; NET is registered only for
        // SMALL_TICKET, with GbNet80Connector; each call is chained on the previous return value.
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.GB, PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET, GbUsb58Connector::class.java
            )
            .registerConnector(
                PrinterBrand.GB, PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET, GbNet80Connector::class.java
            )
            .registerConnector(
                PrinterBrand.GB, PrinterInterfaceType.USB,
                PrinterType.LABEL, GbUsbTagConnector::class.java
            )
    }
}

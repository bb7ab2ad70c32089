/*
 * Registers the XY brand's connector classes with the shared ConnectorManager. Each entry is keyed
 * by brand, interface type and printer type, and covers USB small-ticket, USB label and network
 * small-ticket printers. Classes, not instances, are registered, and each call returns the object
 * the next call chains on. register must run before anything looks up an XY connector.
 */
package com.talvilia.cashpos.printer.facade.xy

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.xy.Xy80NetworkConnector
import com.talvilia.cashpos.printer.vendor.xy.XyUsb80Connector
import com.talvilia.cashpos.printer.vendor.xy.XyUsbConnectorNew
import com.talvilia.cashpos.printer.vendor.xy.XyUsbTagConnectorNew

object XyConnector {
    fun register() {
        // The first two entries use the same USB small-ticket key, each with a different class.
        ConnectorManager.instance
            .registerConnector(PrinterBrand.XY, PrinterInterfaceType.USB, PrinterType.SMALL_TICKET, XyUsbConnectorNew::class.java)
            .registerConnector(PrinterBrand.XY,PrinterInterfaceType.USB, PrinterType.SMALL_TICKET,
                XyUsb80Connector::class.java
            )
            .registerConnector(PrinterBrand.XY, PrinterInterfaceType.USB, PrinterType.LABEL,XyUsbTagConnectorNew::class.java)
            .registerConnector(
                PrinterBrand.XY,
                PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET,
                Xy80NetworkConnector::class.java
            )
    }
}

/*
 * Registers the ZJ brand's connector classes with the shared ConnectorManager, one class per
 * interface type. Both are for small-ticket printers: ZjUsbConnector for USB and Zj80NetConnector
 * for network. No label connector is registered here, so only these two brand, interface and type
 * keys are filled for ZJ.
 */
package com.talvilia.cashpos.printer.facade.zj

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.zj.Zj80NetConnector
import com.talvilia.cashpos.printer.vendor.zj.ZjUsbConnector

object ZjConnector {
    fun register() {
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.ZJ,
                PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET,
                ZjUsbConnector::class.java
            )
            .registerConnector(
                PrinterBrand.ZJ,
                PrinterInterfaceType.NET,
                PrinterType.SMALL_TICKET,
                Zj80NetConnector::class.java
            )
    }
}

/*
 * Registers SPRT connector classes with ConnectorManager for all four pairs of USB or NET with
 * small ticket or label.
 */
package com.talvilia.cashpos.printer.facade.sprt

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtNetworkConnector
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtUsbConnector

object SprtConnector {
    //映射关系注册
    fun register() {
        // The connector class here depends only on the interface. Both USB keys map to
        // SprtUsbConnector and both NET keys map to SprtNetworkConnector, whatever the printer
        // type.
        ConnectorManager.instance
            .registerConnector(PrinterBrand.SPRT, PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET,
                SprtUsbConnector::class.java)
            .registerConnector(PrinterBrand.SPRT, PrinterInterfaceType.USB, PrinterType.LABEL,
                SprtUsbConnector::class.java)
            .registerConnector(PrinterBrand.SPRT, PrinterInterfaceType.NET, PrinterType.LABEL,
                SprtNetworkConnector::class.java)
            .registerConnector(PrinterBrand.SPRT, PrinterInterfaceType.NET, PrinterType.SMALL_TICKET,
                SprtNetworkConnector::class.java)

    }
}

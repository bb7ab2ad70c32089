/*
 * When register runs, ConnectorManager receives one entry: FUKUN brand, USB interface and
 * SMALL_TICKET printer type, mapped to FukunPosConnector.Usb.
 */
package com.talvilia.cashpos.printer.facade.fukun

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.fukun.FukunPosConnector

/**
 * 福昆的连接配置
 */
object FukunConnector {

    fun register() {
        // Only the class reference goes to the manager, so no connector object is created here.
        ConnectorManager.instance
            .registerConnector(
                PrinterBrand.FUKUN, PrinterInterfaceType.USB,
                PrinterType.SMALL_TICKET, FukunPosConnector.Usb::class.java
            )
    }
}

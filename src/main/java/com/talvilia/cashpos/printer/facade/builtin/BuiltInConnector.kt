/*
 * Registers the connector for the built-in USB small-ticket printer. It picks one of two P1Pro
 * connector classes from a device check, so only one class is placed under the BUILTIN key per
 * registration.
 */
package com.talvilia.cashpos.printer.facade.builtin

import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.vendor.builtin.connector.P1ProSydUsbConnector
import com.talvilia.cashpos.printer.vendor.builtin.connector.P1ProUsbConnector
import com.ixdevo.fushi.device.DeviceUtils

object BuiltInConnector{
    fun register() {
        // The SYD check runs at registration time, so the chosen class stays fixed until register
        // is called again.
        val connectorClazz = if (DeviceUtils.isSYDP1ProDevice()) P1ProSydUsbConnector::class.java
        else P1ProUsbConnector::class.java

        ConnectorManager.instance
                .registerConnector(PrinterBrand.BUILTIN, PrinterInterfaceType.USB, PrinterType.SMALL_TICKET, connectorClazz)
    }
}

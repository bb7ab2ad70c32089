/*
 * Supplies BaseRdUsbConnector with a thermal printer factory. Everything else this connector does
 * comes from the base class.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.connector

import com.talvilia.cashpos.printer.vendor.rd.base.BaseRdUsbConnector
import com.rt.printerlibrary.factory.printer.PrinterFactory
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory

class RdUsb58Connector : BaseRdUsbConnector() {
    override fun onRdPrinterFactoryCreate(): PrinterFactory {
        return ThermalPrinterFactory()
    }
}

/*
 * Supplies BaseRdUsbConnector with a label printer factory, so the base class's USB code drives a
 * label printer.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.connector

import com.talvilia.cashpos.printer.vendor.rd.base.BaseRdUsbConnector
import com.rt.printerlibrary.factory.printer.LabelPrinterFactory
import com.rt.printerlibrary.factory.printer.PrinterFactory

class RdUsbTagConnector : BaseRdUsbConnector() {
    override fun onRdPrinterFactoryCreate(): PrinterFactory {
        return LabelPrinterFactory()
    }
}

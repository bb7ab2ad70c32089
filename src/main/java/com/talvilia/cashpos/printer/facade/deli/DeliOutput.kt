/*
 * Registers the Deli output class for USB printers with W40_30 paper, alongside the USB label
 * connector in DeliConnector; no other paper width is mapped for Deli.
 */
package com.talvilia.cashpos.printer.facade.deli

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.deli.DeliTagPrinterOutput

object DeliOutput {
    fun register() {

        OutputManager.instance
                .registerOutput(PrinterBrand.DeLi, PrinterInterfaceType.USB, PaperWidth.W40_30, DeliTagPrinterOutput::class.java)
    }
}

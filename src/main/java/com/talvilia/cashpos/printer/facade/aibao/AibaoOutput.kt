/*
 * Registers the Aibao output class for each interface and paper width. Outputs are keyed by paper
 * width rather than by printer type, so the USB W58 and W80 widths each get a separate nested
 * output class.
 */
package com.talvilia.cashpos.printer.facade.aibao

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.aibao.Aibao80NetPrinterOutput
import com.talvilia.cashpos.printer.vendor.aibao.AibaoPosPrinterOutput
import com.talvilia.cashpos.printer.vendor.aibao.AibaoTscPrinterOutput

object AibaoOutput{
    fun register() {

        // Only W80 is registered for NET, so a network Aibao printer with any other width finds no
        // Aibao output entry here.
        OutputManager.instance
                .registerOutput(PrinterBrand.AIBAO, PrinterInterfaceType.USB, PaperWidth.W40_30, AibaoTscPrinterOutput.Usb::class.java)
                .registerOutput(PrinterBrand.AIBAO, PrinterInterfaceType.USB, PaperWidth.W58, AibaoPosPrinterOutput.Usb.W58::class.java)
                .registerOutput(PrinterBrand.AIBAO, PrinterInterfaceType.USB, PaperWidth.W80, AibaoPosPrinterOutput.Usb.W80::class.java)
                .registerOutput(PrinterBrand.AIBAO, PrinterInterfaceType.NET, PaperWidth.W80, Aibao80NetPrinterOutput::class.java)
    }
}

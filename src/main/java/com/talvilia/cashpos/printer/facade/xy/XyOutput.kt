/*
 * Registers the XY brand's print-output classes with the shared OutputManager, keyed by brand,
 * interface type and paper width. USB gets four classes, for W58, W80 and W40_30, while the
 * network interface is registered only for W80. The calls are chained, so the four registrations
 * run in the order written.
 */
package com.talvilia.cashpos.printer.facade.xy

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.xy.output.Xy237PrinterOutput
import com.talvilia.cashpos.printer.vendor.xy.output.Xy58PrinterOutputNew
import com.talvilia.cashpos.printer.vendor.xy.output.Xy80NetIpPrinterOutput
import com.talvilia.cashpos.printer.vendor.xy.output.Xy80PrinterOutput

object XyOutput {
    fun register() {
        OutputManager.instance
            .registerOutput(PrinterBrand.XY, PrinterInterfaceType.USB, PaperWidth.W58, Xy58PrinterOutputNew::class.java)
            .registerOutput(PrinterBrand.XY,PrinterInterfaceType.USB, PaperWidth.W80, Xy80PrinterOutput::class.java
            )

            .registerOutput(PrinterBrand.XY,PrinterInterfaceType.NET, PaperWidth.W80, Xy80NetIpPrinterOutput::class.java
            ).registerOutput(PrinterBrand.XY, PrinterInterfaceType.USB, PaperWidth.W40_30, Xy237PrinterOutput::class.java)
    }
}

/*
 * When register runs, four HY output classes go into OutputManager.instance, keyed by brand,
 * interface type and paper width.
 */
package com.talvilia.cashpos.printer.facade.hy

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.hy.Hy58PrinterOutput
import com.talvilia.cashpos.printer.vendor.hy.Hy80NetPrinterOutput
import com.talvilia.cashpos.printer.vendor.hy.Hy80PrinterOutput
import com.talvilia.cashpos.printer.vendor.p8.manager.HyP8Output

/**
 * 汉印的打印机输出配置
 */
object HyOutput {

    fun register() {
        // W80 has separate USB and NET classes, and the USB W40_30 width maps to HyP8Output from
        // the p8 manager package rather than an hy output class.
        OutputManager.instance
            .registerOutput(PrinterBrand.HY, PrinterInterfaceType.USB, PaperWidth.W58, Hy58PrinterOutput::class.java)
            .registerOutput(PrinterBrand.HY, PrinterInterfaceType.USB, PaperWidth.W80, Hy80PrinterOutput::class.java)
            .registerOutput(PrinterBrand.HY, PrinterInterfaceType.NET, PaperWidth.W80, Hy80NetPrinterOutput::class.java)
            .registerOutput(PrinterBrand.HY, PrinterInterfaceType.USB, PaperWidth.W40_30, HyP8Output::class.java)
    }
}

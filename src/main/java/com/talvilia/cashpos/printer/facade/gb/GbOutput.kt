/*
 * When register runs, four GB output classes go into OutputManager.instance, keyed by brand,
 * interface type and paper width rather than printer type.
 */
package com.talvilia.cashpos.printer.facade.gb

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.gb.output.Gb58PrinterOutput
import com.talvilia.cashpos.printer.vendor.gb.output.Gb80PrinterOutput
import com.talvilia.cashpos.printer.vendor.gb.output.GbNet80PrinterOutput
import com.talvilia.cashpos.printer.vendor.gb.output.GbTagPrinterOutput

/**
 * GB的打印输出配置
 */
object GbOutput {

    fun register() {
        // W80 appears for both NET and USB with different classes, so the interface decides
        // between GbNet80PrinterOutput and Gb80PrinterOutput; W40_30 is the only non-receipt width
        // and maps to GbTagPrinterOutput.
        OutputManager.instance
            .registerOutput(PrinterBrand.GB, PrinterInterfaceType.USB, PaperWidth.W58, Gb58PrinterOutput::class.java)
            .registerOutput(PrinterBrand.GB, PrinterInterfaceType.NET, PaperWidth.W80, GbNet80PrinterOutput::class.java)
            .registerOutput(PrinterBrand.GB, PrinterInterfaceType.USB, PaperWidth.W80, Gb80PrinterOutput::class.java)
            .registerOutput(PrinterBrand.GB, PrinterInterfaceType.USB, PaperWidth.W40_30, GbTagPrinterOutput::class.java)
    }
}

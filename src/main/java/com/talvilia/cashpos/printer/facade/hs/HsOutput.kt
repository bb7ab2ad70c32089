/*
 * When register runs, three HS output classes go into OutputManager.instance, keyed by brand,
 * interface type and paper width.
 */
package com.talvilia.cashpos.printer.facade.hs

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.haoshun.Hs58PrinterOutput
import com.talvilia.cashpos.printer.vendor.haoshun.Hs80NetPrinterOutput
import com.talvilia.cashpos.printer.vendor.haoshun.Hs80UsbPrinterOutput

/**
 * 好顺的打印机输出配置
 */
object HsOutput {

    fun register() {
        // USB has both W58 and W80 entries, while NET has only W80, with its own class
        // Hs80NetPrinterOutput, distinct from the USB W80 class.
        OutputManager.instance
            .registerOutput(PrinterBrand.HS, PrinterInterfaceType.USB, PaperWidth.W58, Hs58PrinterOutput::class.java)
            .registerOutput(PrinterBrand.HS, PrinterInterfaceType.USB, PaperWidth.W80, Hs80UsbPrinterOutput::class.java)
            .registerOutput(PrinterBrand.HS, PrinterInterfaceType.NET, PaperWidth.W80, Hs80NetPrinterOutput::class.java)
    }
}

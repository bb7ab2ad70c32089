/*
 * When register runs, two FUKUN USB output classes go into OutputManager.instance, one for each
 * supported paper width.
 */
package com.talvilia.cashpos.printer.facade.fukun

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.fukun.FukunPosPrinterOutput

/**
 * 福昆的打印机输出
 */
object FukunOutput {

    fun register() {
        // The two calls share brand and interface and differ only in PaperWidth, so W58 maps to
        // FukunPosPrinterOutput.Usb.W58 and W80 to the W80 class; the second call is chained on
        // what the first registerOutput returns.
        OutputManager.instance
            .registerOutput(
                PrinterBrand.FUKUN, PrinterInterfaceType.USB,
                PaperWidth.W58, FukunPosPrinterOutput.Usb.W58::class.java
            )
            .registerOutput(
                PrinterBrand.FUKUN, PrinterInterfaceType.USB,
                PaperWidth.W80, FukunPosPrinterOutput.Usb.W80::class.java
            )
    }
}

/*
 * Registers five SPRT print output classes with OutputManager, keyed by brand, interface type and
 * paper width.
 */
package com.talvilia.cashpos.printer.facade.sprt

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.Sprt58PrinterOutput
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.Sprt80PrinterOutput
import com.talvilia.cashpos.printer.vendor.sprt.manager.output.SprtLabelPrinterOutput

object SprtOutput {
    //映射关系注册
    fun register() {
        // Sprt80PrinterOutput serves W80 over both USB and NET, and SprtLabelPrinterOutput serves
        // W40_30 over both interfaces. W58 is registered for USB only and maps to
        // Sprt58PrinterOutput.
        OutputManager.instance
            .registerOutput(PrinterBrand.SPRT, PrinterInterfaceType.USB, PaperWidth.W58,// 58热敏面单打印机
                Sprt58PrinterOutput::class.java)
            .registerOutput(PrinterBrand.SPRT, PrinterInterfaceType.USB, PaperWidth.W80,// 80热敏面单打印机
                Sprt80PrinterOutput::class.java)
            .registerOutput(PrinterBrand.SPRT, PrinterInterfaceType.NET, PaperWidth.W80,// 80热敏面单打印机
                Sprt80PrinterOutput::class.java)
            .registerOutput(PrinterBrand.SPRT, PrinterInterfaceType.USB, PaperWidth.W40_30,// 标签打印机
                SprtLabelPrinterOutput::class.java)
            .registerOutput(PrinterBrand.SPRT, PrinterInterfaceType.NET, PaperWidth.W40_30,// 标签打印机
                SprtLabelPrinterOutput::class.java)

    }
}

/*
 * Registers three RD print output classes with OutputManager, keyed by brand, interface type and
 * paper width.
 */
package com.talvilia.cashpos.printer.facade.rd

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.rd.impl.output.Rd58PrinterOutput
import com.talvilia.cashpos.printer.vendor.rd.impl.output.Rd80PrinterOutput
import com.talvilia.cashpos.printer.vendor.rd.impl.output.RdLabelPrinterOutput

object RdOutput {
    //映射关系注册
    fun register() {
        // USB W58 resolves to Rd58PrinterOutput and USB W40_30 resolves to RdLabelPrinterOutput.
        // The W80 entry here is for NET and maps to Rd80PrinterOutput.
        OutputManager.instance
            .registerOutput(PrinterBrand.RD, PrinterInterfaceType.USB, PaperWidth.W58,// 58标签打印机
                Rd58PrinterOutput::class.java)
            .registerOutput(PrinterBrand.RD, PrinterInterfaceType.USB, PaperWidth.W40_30,// 标签打印机
                RdLabelPrinterOutput::class.java)
            .registerOutput(PrinterBrand.RD, PrinterInterfaceType.NET, PaperWidth.W80,// 80热敏面单打印机
                Rd80PrinterOutput::class.java)
    }
}

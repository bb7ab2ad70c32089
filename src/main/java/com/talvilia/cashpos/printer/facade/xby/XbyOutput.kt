/*
 * Registers three XBY print output classes with OutputManager, keyed by brand, interface type and
 * paper width.
 */
package com.talvilia.cashpos.printer.facade.xby

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.xby.output.Xby58PrinterOutputNew
import com.talvilia.cashpos.printer.vendor.xby.output.Xby80NetPrinterOutPut
import com.talvilia.cashpos.printer.vendor.xby.output.Xby80PrinterOutput

object XbyOutput {
    //映射关系注册
    fun register() {
        // W80 is split by interface: NET resolves to Xby80NetPrinterOutPut and USB resolves to
        // Xby80PrinterOutput. USB W58 resolves to Xby58PrinterOutputNew.
        OutputManager.instance
            .registerOutput(PrinterBrand.XBY, PrinterInterfaceType.USB, PaperWidth.W58,// 58热敏面单打印机
                Xby58PrinterOutputNew::class.java)
           .registerOutput(PrinterBrand.XBY, PrinterInterfaceType.NET, PaperWidth.W80,// 80热敏面单打印机
               Xby80NetPrinterOutPut::class.java)
            .registerOutput(PrinterBrand.XBY, PrinterInterfaceType.USB, PaperWidth.W80,// 80热敏面单打印机
                Xby80PrinterOutput::class.java)
    }
}

/*
 * Registers the ZJ brand's print-output classes with the shared OutputManager, keyed by brand,
 * interface type and paper width. USB gets separate classes for W58 and W80. The network interface
 * is registered only for W80, so this file adds no entry for a ZJ W58 network pairing. The three
 * calls are chained on the manager instance.
 */
package com.talvilia.cashpos.printer.facade.zj

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.zj.Zj58PrinterOutput
import com.talvilia.cashpos.printer.vendor.zj.Zj80NetPrinterOutput
import com.talvilia.cashpos.printer.vendor.zj.Zj80UsbPrinterOutput

object ZjOutput {
    fun register() {
        OutputManager.instance
            .registerOutput(
                PrinterBrand.ZJ,
                PrinterInterfaceType.USB,
                PaperWidth.W58,
                Zj58PrinterOutput::class.java
            )
            .registerOutput(
                PrinterBrand.ZJ,
                PrinterInterfaceType.USB,
                PaperWidth.W80,
                Zj80UsbPrinterOutput::class.java
            )
            .registerOutput(
                PrinterBrand.ZJ,
                PrinterInterfaceType.NET,
                PaperWidth.W80,
                Zj80NetPrinterOutput::class.java
            )
    }
}

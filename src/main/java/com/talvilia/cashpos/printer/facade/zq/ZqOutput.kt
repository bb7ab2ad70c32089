/*
 * Registers the ZQ brand's print-output classes with the shared OutputManager, keyed by brand,
 * interface type and paper width. USB gets classes for both W80 and W58, and the network interface
 * only for W80. Each registerOutput call returns the object the next call chains on, so the three
 * registrations run in the order written.
 */
package com.talvilia.cashpos.printer.facade.zq

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.zq.Zq58UsbPrinterOutput
import com.talvilia.cashpos.printer.vendor.zq.Zq80NetPrinterOutput
import com.talvilia.cashpos.printer.vendor.zq.Zq80UsbPrinterOutput

object ZqOutput {
    fun register() {
        OutputManager.instance
            .registerOutput(
                PrinterBrand.ZQ,
                PrinterInterfaceType.USB,
                PaperWidth.W80,
                Zq80UsbPrinterOutput::class.java
            )
            .registerOutput(
                PrinterBrand.ZQ,
                PrinterInterfaceType.NET,
                PaperWidth.W80,
                Zq80NetPrinterOutput::class.java
            )
            .registerOutput(
                PrinterBrand.ZQ,
                PrinterInterfaceType.USB,
                PaperWidth.W58,
                Zq58UsbPrinterOutput::class.java
            )
    }
}

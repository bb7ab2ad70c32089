/*
 * Registers the AoJia output class for USB printers with W58 paper only, so an AoJia printer of
 * any other width has no output mapped here.
 */
package com.talvilia.cashpos.printer.facade.aojia

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.aojia.AoJia58PrintOutput

object AoJiaOutput{
    fun register() {

        OutputManager.instance
                .registerOutput(PrinterBrand.AoJia, PrinterInterfaceType.USB, PaperWidth.W58, AoJia58PrintOutput::class.java)
    }
}

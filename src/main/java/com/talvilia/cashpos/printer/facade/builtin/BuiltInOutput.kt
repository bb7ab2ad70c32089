/*
 * Registers the built-in printer's W80 USB output class. It chooses the SYD or plain P1Pro variant
 * with the same device check BuiltInConnector uses, so output and connector variants match.
 */
package com.talvilia.cashpos.printer.facade.builtin

import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.printer.common.output.OutputManager
import com.talvilia.cashpos.printer.vendor.builtin.output.P1Pro80PrinterOutput
import com.talvilia.cashpos.printer.vendor.builtin.output.P1ProSyd80PrinterOutput
import com.ixdevo.fushi.device.DeviceUtils

object BuiltInOutput {
    fun register() {

        // Only W80 is registered, so lookups for the built-in printer depend on that width.
        val outputClazz = if (DeviceUtils.isSYDP1ProDevice()) P1ProSyd80PrinterOutput::class.java
        else P1Pro80PrinterOutput::class.java

        OutputManager.instance
                .registerOutput(PrinterBrand.BUILTIN, PrinterInterfaceType.USB, PaperWidth.W80, outputClazz)
    }
}

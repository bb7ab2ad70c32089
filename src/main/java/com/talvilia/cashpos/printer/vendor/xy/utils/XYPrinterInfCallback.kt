/*
 * Receives a parsed XYPrinterInf, possibly null; the default ignores it.
 */
package com.talvilia.cashpos.printer.vendor.xy.utils

import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf

interface XYPrinterInfCallback {
    fun onXYPrinterInf(printer: XYPrinterInf?) {}
}

package com.talvilia.cashpos.printer.vendor.xy.utils

interface XYPrinterInfCallback {
    /**
     * The default body does nothing, and printer may be null.
     */
    fun onXYPrinterInf(printer: XYPrinterInf?) {}
}

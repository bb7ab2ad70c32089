/*
 * Receives an XYPrinterInf, possibly null; overriding is optional because the default does
 * nothing.
 */
package unnamed

import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf

interface XYPrinterInfCallback {

    fun onXYPrinterInf(printer: XYPrinterInf?) {}

}

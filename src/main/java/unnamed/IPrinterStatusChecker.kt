/*
 * Contract for checking a printer's status before and after printing, with results reported
 * through an ICheckPrinterStatus callback.
 */
package unnamed

import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import net.posprinter.POSPrinter

interface IPrinterStatusChecker {

    fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)

    fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)
}

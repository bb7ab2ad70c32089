/*
 * Declares two printer status checks on a POSPrinter, one for before printing and one for after,
 * each reporting through an ICheckPrinterStatus callback.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus

import net.posprinter.POSPrinter

interface IPrinterStatusChecker {
    fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)
    fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)
}

/*
 * Callback that a printer status check uses to report a pass or a failing OutputStatus.
 */
package com.talvilia.cashpos.printer.common.output

interface ICheckPrinterStatus {
    fun onSuccess()
    fun onFailure(errorStatus: OutputStatus)
}

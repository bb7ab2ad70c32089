/*
 * Receives the status from one dispatchPrintTask run, whether success or an error.
 */
package com.talvilia.cashpos.printer.common.output

fun interface IPrinterOutputCallback {
    // 打印结果：失败、成功重打
    fun onResult(status: OutputStatus)
}

/*
 * Reports a print outcome together with the PrintBuilder it belongs to.
 */
package com.talvilia.cashpos.printer.common.output

fun interface IPrinterOutputResult {
    // 打印结果：失败、成功重打
    fun onResult(message: PrintBuilder, status: OutputStatus)
}

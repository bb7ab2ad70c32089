/*
 * Declares status checks run before and after printing, and each check reports its outcome through
 * the given ICheckPrinterStatus.
 */
package com.talvilia.cashpos.printer.vendor.zj.utils

import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import net.posprinter.POSPrinter

/**
 *     厂商打印机状态检查器
 */
interface IPrinterStatusChecker {
    fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)

    fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)
}

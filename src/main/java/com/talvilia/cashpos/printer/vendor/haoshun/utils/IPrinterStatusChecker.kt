package com.talvilia.cashpos.printer.vendor.haoshun.utils

import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus

import net.posprinter.POSPrinter

/**
 * 打印机状态检查接口
 *
 */
interface IPrinterStatusChecker {

	/**
	 * 在打印之前检查状态
	 */
	fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)


	/**
	 * 在打印之后检查状态
	 */
	fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus)
}

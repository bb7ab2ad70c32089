/*
 * Declares one callback that is handed a Printer whose stored information was updated.
 */
package com.talvilia.cashpos.printer.common.manager

import com.talvilia.cashpos.db.entity.Printer

/**
 * 打印机信息更新接口类
 */
interface IPrinterInfoUpdate {
    fun updatePrinterInfo(printer: Printer)
}

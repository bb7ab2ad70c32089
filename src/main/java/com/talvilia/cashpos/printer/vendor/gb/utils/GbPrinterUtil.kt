/*
 * Queries a port's printer status once and reports it through the given callback, mapping the
 * port's integer code to success or to one OutputStatus failure. Every path clears
 * GbNet80PrinterOutput.isWorking after reporting, including a null port and a thrown exception, so
 * a call always ends that busy state.
 */
package com.talvilia.cashpos.printer.vendor.gb.utils

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.vendor.gb.output.GbNet80PrinterOutput
import com.gprinter.io.PortManager

/**
 * 佳博打印机工具类
 * 检查打印机状态
 */
internal object GbPrinterUtil {

    fun checkPrinterStatus(
        instance: PortManager?,
        onCheck: ICheckPrinterStatus
    ) {
        if (null == instance) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            GbNet80PrinterOutput.isWorking = false
            return
        }
        try {
            LogUtils.d("GbNet80 调用getPrinterStatus")
            // The port's own command value is passed back into the status query. An exception
            // thrown here, or inside either callback in the try block, is caught below and
            // reported as the generic ERROR.
            val intStatus = instance.getPrinterStatus(instance.command)
            LogUtils.d("GbNet80 checkPrinterStatus statusCode = $intStatus")
            // Codes 0 and -1 both count as ready. Any code other than 0 through -4 falls through
            // to the generic ERROR.
            when (intStatus) {
                // 正常
                0 -> onCheck.onSuccess()
                -1 -> onCheck.onSuccess()
                // 缺纸
                -2 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                // 开盖
                -3 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                // 过热
                -4 -> onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
                else -> onCheck.onFailure(OutputStatus.ERROR)
            }
            GbNet80PrinterOutput.isWorking = false
        } catch (e: Exception) {
            onCheck.onFailure(OutputStatus.ERROR)
            GbNet80PrinterOutput.isWorking = false
            LogUtils.e("GbNet80 checkPrinterStatus error = ${e.message}")
        }

    }
}

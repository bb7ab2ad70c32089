/*
 * Sends a print job to a ZjPrinter with width 58 and translates its status codes into callbacks.
 * doPrint fetches the printer from the base class and walks the PrintBuilder items in order. Each
 * item type maps to one printer call. Table rows are first turned into padded strings by
 * TableUtils. The checks before and after printing both read the status with a 3000 timeout and
 * report success or failure through ICheckPrinterStatus.
 */
package com.talvilia.cashpos.printer.vendor.zj

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.zj.manager.ZjPrinter

class Zj58PrinterOutput : BasePrinterOutput<ZjPrinter>() {

    /**
     * 执行打印
     * @param printBuilder PrintBuilder
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        // The instance from BasePrinterOutput is passed through unchanged, and each print branch
        // dereferences it with !!.
        val printer: ZjPrinter? = getPrinterInstance()
        doRealPrint(printer, printBuilder)
    }

    /**
     * 启动打印前进行检测，状态 22 正常，30 缺纸，小于 0 异常
     * @param instance ZjPrinter?
     * @param onCheck ICheckPrinterStatus
     */
    override fun preCheckPrinterStatus(instance: ZjPrinter?, onCheck: ICheckPrinterStatus) {
        // A null instance gives a null code, which matches no branch, so neither callback runs.
        // The same holds for non-negative codes other than 22 and 30, such as 0.
        val code: Int? = instance?.getPrinterStatus(3000)
        when (code) {
            22 -> {
                onCheck.onSuccess()
            }
            30 -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }
            else -> {
                if (code != null && code < 0) {
                    onCheck.onFailure(OutputStatus.ERROR)
                }
            }

        }
    }

    /**
     * 打印后进行一些异常检测，状态 22 正常，30 缺纸，小于 0 异常
     * @param instance ZjPrinter?
     * @param onCheck ICheckPrinterStatus
     */
    override fun afterCheckPrinterStatus(instance: ZjPrinter?, onCheck: ICheckPrinterStatus) {
        // Uses the same code-to-callback mapping as the pre-print check, applied after the items
        // have been sent.
        val code: Int? = instance?.getPrinterStatus(3000)
        when (code) {
            22 -> {
                onCheck.onSuccess()
            }
            30 -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }
            else -> {
                if (code != null && code < 0) {
                    onCheck.onFailure(OutputStatus.ERROR)
                }
            }
        }
    }

    /**
     * 真正执行打印
     */
    private fun doRealPrint(zjPrinter: ZjPrinter?, printBuilder: PrintBuilder) {
        // Items go to the printer in builder order, so a CUT item cuts after everything queued
        // before it.
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    zjPrinter!!.printLine(58, it)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    zjPrinter!!.printEmptyLine()
                }
                PrintItem.PrintType.TEXT -> {
                    zjPrinter!!.printText(58, it)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(zjPrinter, it)
                }
                PrintItem.PrintType.BITMAP -> {
                    // Bitmap, QR and barcode items without their payload are skipped rather than
                    // failing the job.
                    it.bitmap?.let {
                        zjPrinter!!.printBitmap(it)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    // QR items carry their data in barcode and go to printBarCode, while
                    // one-dimensional barcodes use onecode and printOneCode.
                    it.barcode?.let {
                        zjPrinter!!.printBarCode(it)
                    }
                }
                PrintItem.PrintType.BARCODE -> {
                    it.onecode?.let {
                        zjPrinter!!.printOneCode(it)
                    }
                }
                PrintItem.PrintType.CUT -> {
                    zjPrinter!!.paperCut()
                }
                else -> {

                }
            }
        }
    }

    /**
     * 打印table需区分不同的列数，打印方法
     * @param item PrintItem?
     */
    private fun printTable(printer: ZjPrinter?, item: PrintItem?) {
        // Only the two-column layout receives this flag; three- and four-column rows ignore the
        // item's font size.
        val isLargeFont = item?.fontSize == Fontsize.large
        item?.table?.forEach {
            // Each row's cell count picks the layout; rows with more than four cells are only
            // logged.
            when (it.size) {
                1 -> {

                }
                2 -> {
                    printer!!.printString(
                        TableUtils.getInstance()
                            .printTwoColum(58, it[0], it[1], isLargeFont, PrinterBrand.ZJ.key)
                    )
                }
                3 -> {
                    printer!!.printString(
                        TableUtils.getInstance().printThreeColum(58, it[0], it[1], it[2])
                    )
                }
                4 -> {
                    //如果名称太长
                    val msg = if (it[0].length > 5) {
                        // A name longer than five characters is printed on its own line first. For
                        // example, "Espresso" (8 chars) prints alone, then the row follows with
                        // five spaces in its place so the other three columns stay aligned.
                        printer!!.printString(it[0])
                        TableUtils.getInstance().printFourColum(58, "     ", it[1], it[2], it[3])
                    } else {
                        TableUtils.getInstance().printFourColum(58, it[0], it[1], it[2], it[3])
                    }
                    // msg is the value of the last expression in the chosen branch, so it is
                    // always the four-column string.
                    printer!!.printString(msg)
                }
                else -> {
                    LogUtils.e("不支持" + it.size + "列打印")
                }
            }
        }
    }


}

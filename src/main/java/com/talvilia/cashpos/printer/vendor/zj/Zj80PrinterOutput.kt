/*
 * Sends each item of a PrintBuilder to a ZjPrinter in order, turning every item type into one
 * printer call at a width of 80. doPrint gets the printer instance and hands it to doRealPrint.
 * doRealPrint passes table items to printTable, which formats each row through TableUtils. The
 * isFirstLine field keeps its value between print jobs: a cut sets it and the next text item
 * clears it, so the first text after each cut gets a blank line above it. The status checks before
 * and after printing read the same status codes.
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

/**
 * ZJ 80mm 打印机输出
 */
class Zj80PrinterOutput : BasePrinterOutput<ZjPrinter>() {

    /**
     * 每次切纸后 第一次打印切空一行
     */
    var isFirstLine = true


    override fun doPrint(printBuilder: PrintBuilder) {
        val printer: ZjPrinter? = getPrinterInstance()
        doRealPrint(printer, printBuilder)
    }



    /**
     * Code 22 reports success, 30 reports empty paper, and any negative code reports a general
     * error. Any other non-negative code, or a null instance, calls neither callback.
     */
    override fun afterCheckPrinterStatus(instance: ZjPrinter?, onCheck: ICheckPrinterStatus) {
        val status = instance?.printerStatus
        when (status) {
            22 -> onCheck.onSuccess()
            30 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            else -> if (status != null && status < 0) onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Uses the same code mapping as afterCheckPrinterStatus.
     */
    override fun preCheckPrinterStatus(instance: ZjPrinter?, onCheck: ICheckPrinterStatus) {
        val status = instance?.printerStatus
        when (status) {
            22 -> onCheck.onSuccess()
            30 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            else -> if (status != null && status < 0) onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * 真正发送打印指令的代码
     */
    private fun doRealPrint(zjPrinter: ZjPrinter?, printBuilder: PrintBuilder) {
        //遍历所有打印的类型
        printBuilder.forEach {
            when (it.type) {
                //打印文本
                PrintItem.PrintType.TEXT -> {
                    // Example: the items TEXT, TEXT, CUT, TEXT print as a blank line, text, text,
                    // a cut, a blank line, then text.
                    if (isFirstLine) {
                        zjPrinter!!.printEmptyLine()
                        isFirstLine = false
                    }
                    zjPrinter!!.printText(
                        80, it
                    )
                }
                //打印表格
                PrintItem.PrintType.TABLE -> {
                    printTable(zjPrinter, it)
                }
                //切纸
                PrintItem.PrintType.CUT -> {
                    zjPrinter!!.paperCut()
                    isFirstLine = true
                }
                //打印二维码
                PrintItem.PrintType.QRCODE -> {
                    // A QR item uses the barcode field and a barcode item uses onecode. When that
                    // field is null, the item is skipped.
                    it.barcode?.let { barcode -> zjPrinter!!.printBarCode(barcode) }
                }
                //打印条形码
                PrintItem.PrintType.BARCODE -> {
                    it.onecode?.let { onecode -> zjPrinter!!.printOneCode(onecode) }
                }
                //打印图片
                PrintItem.PrintType.BITMAP -> {
                    it.bitmap?.let { bitmap -> zjPrinter!!.printBitmap(bitmap) }
                }
                PrintItem.PrintType.EMPTY_LINE -> zjPrinter!!.printEmptyLine()
                PrintItem.PrintType.LINE -> zjPrinter!!.printLine(80, it)
            }
        }
    }

    /**
     * 具体的打印方式
     */
    private fun printTable(printer: ZjPrinter?, printItem: PrintItem?) {
        val table = printItem?.table
        val type = printItem?.fontSize
        // The bold flag only reaches two-column rows, because the three- and four-column
        // formatters take no bold argument.
        val setBold = type == Fontsize.large || type == Fontsize.middle
        table?.forEach {
            when (it.size) {
                // A single-column row prints nothing.
                1 -> {
                }
                2 -> {
                    printer!!.printString(TableUtils.getInstance().printTwoColum(80, it[0], it[1], setBold, PrinterBrand.ZJ.key))
                }
                3 -> {
                    printer!!.printString(TableUtils.getInstance().printThreeColum(80, it[0], it[1], it[2]))
                }
                4 -> {
                    printer!!.printString(TableUtils.getInstance().printFourColum(80, it[0], it[1], it[2], it[3]))
                }
                else -> {
                    // Empty rows, and rows with more than four cells, are only logged and are not
                    // printed.
                    LogUtils.e("不支持" + it.size + "列打印")
                }
            }
        }
    }


}

/*
 * Renders a PrintBuilder as a receipt by wrapping the printer instance in an XYFixedPrinter,
 * issuing one call per print item and sending everything once at the end. Text and table output
 * share the same font-code mapping: large becomes 17, middle becomes 1 and any other size becomes
 * 0. Table rows of two, three or four cells are placed at fixed absolute horizontal offsets. A
 * large-font dish table takes a separate layout in which each dish name gets its own large line.
 * The before-print and after-print status checks both delegate to XyCommon.checkPrinterStatus.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import com.talvilia.cashpos.printer.vendor.zj.utils.XYFixedPrinter

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog

import net.posprinter.POSPrinter

import xy.posprinter.XyCommon
import xy.posprinter.XyPosPrinter

class Xy58PrinterOutputNew : BasePrinterOutput<XyPosPrinter>() {
    /**
     * Printed for LINE items: 32 dashes followed by a newline.
     */
    val lineStr = "--------------------------------\n"
    /**
     * Absolute horizontal offsets, one per cell, for rows of two, three and four cells.
     */
    private val arrayColumn2: Array<Int> = arrayOf(0, 270)
    private val arrayColumn3: Array<Int> = arrayOf(0, 140, 280)
    private val arrayColumn4: Array<Int> = arrayOf(0, 130, 200, 290)
    override fun doPrint(printBuilder: PrintBuilder) {
        // Throws if no printer instance is available, because of the non-null assertion.
        doRealPrint(getPrinterInstance()!!, printBuilder)
    }

    override fun preCheckPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkPrinterStatus(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkPrinterStatus(instance, onCheck)
    }

    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer = XYFixedPrinter(instancePrinter)
        // Items are emitted in builder order, and types without a branch are ignored.
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> printer.printString(lineStr)
                PrintItem.PrintType.EMPTY_LINE -> printer.feedLine()
                PrintItem.PrintType.TEXT -> printText(printer, it.text, it.align, it.fontSize, it.bold)
                PrintItem.PrintType.TABLE -> printTable(printer, it.table, it.fontSize)
                PrintItem.PrintType.BITMAP -> {
                    // A BITMAP item without a bitmap is skipped. Otherwise one line is fed, then
                    // the bitmap is printed at width 384.
                    val bitmap = it.bitmap ?: return@forEach
                    printer.feedLine()
                    printer.printBitmap(bitmap, 1, 384)
                }
                PrintItem.PrintType.QRCODE -> printer.printQRCode(it.barcode, 1)
                PrintItem.PrintType.BARCODE -> printer.printOneCode(it.onecode, 1)
                PrintItem.PrintType.CUT -> {
                    // Feeds three lines before the half cut.
                    printer.feedLine(3)
                    printer.cutHalfAndFeed(1)
                }
                else -> {}
            }
        }
        // Output is sent only once, after every item has been written.
        printer.send()
    }

    fun printTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null,
        fontSize: Fontsize?
    ) {
        // A null or empty table prints nothing.
        if (table.isNullOrEmpty()){
            return
        }
        // Only the first row is checked: at large size, a four-cell header whose first cell is
        // "菜品" switches to the dish layout.
        if (fontSize == Fontsize.large && table[0].size == 4 && table[0][0] == "菜品") {
            debugLog { "58小票打印大字号菜品信息" }
            printLargeDishTable(printer,table)
            return
        }
        val fontSizeOriginal = when (fontSize) {
            Fontsize.large -> 1
            Fontsize.middle -> 2
            else -> -1
        }
        //字号
        val xSize: Int
        val format: Int
        when (fontSizeOriginal) {
            1 -> {
                xSize = 8
                format = 17
            }
            2 -> {
                xSize = 10
                format = 1
            }
            else -> {
                xSize = 10
                format = 0
            }
        }
        var lineStr: String
        table.forEach {
            // Rows with any other cell count are skipped without output.
            when (it.size) {
                2 -> {
                    printer.setAbsoluteHorizontal(arrayColumn2[0])
                    //第二列，或第一列超字符换行
                    lineStr = getStrMaybeNextLine(it[0], 18)
                    printer.printStringWithFont(lineStr, format)
                    printer.setAbsoluteHorizontal(arrayColumn2[1])
                    // The newline on the last cell ends the row, so the next row starts at a new
                    // line.
                    lineStr = it[1] + "\n"
                    printer.printStringWithFont(lineStr, format)
                }
                3 -> {
                    printer.setAbsoluteHorizontal(arrayColumn3[0])
                    //第二列，或第一列超字符换行
                    lineStr = getStrMaybeNextLine(it[0], 10)
                    printer.printStringWithFont(lineStr, format)
                    printer.setAbsoluteHorizontal(arrayColumn3[1])
                    lineStr = it[1]
                    printer.printStringWithFont(lineStr, format)
                    printer.setAbsoluteHorizontal(arrayColumn3[2])
                    lineStr = it[2] + "\n"
                    printer.printStringWithFont(lineStr, format)
                }
                4 -> {
                    printer.setAbsoluteHorizontal(arrayColumn4[0])
                    //菜品名需要换行
                    lineStr = getStrMaybeNextLine(it[0], xSize)
                    printer.printStringWithFont(lineStr, format)
                    printer.setAbsoluteHorizontal(arrayColumn4[1])
                    lineStr = it[1]
                    printer.printStringWithFont(lineStr, format)
                    printer.setAbsoluteHorizontal(arrayColumn4[2])
                    // A third cell longer than 6 characters gets a trailing space before the
                    // fourth column is positioned.
                    lineStr = if (it[2].length > 6) {
                        it[2] + " "
                    } else {
                        it[2]
                    }
                    printer.printStringWithFont(lineStr, format)
                    printer.setAbsoluteHorizontal(arrayColumn4[3])
                    lineStr = it[3] + "\n"
                    printer.printStringWithFont(lineStr, format)
                }
            }
        }
    }

    /**
     * Needs a non-null table whose rows all have at least four cells, otherwise indexing throws.
     * The header row prints in font 0 across four columns. Each later row prints its first cell as
     * a large left-aligned line, then its other three cells in font 17 at the three-cell offsets.
     * Example: the row A, 2, 10.00, 20.00 gives A on its own line, then 2 at 0, 10.00 at 140 and
     * 20.00 at 280.
     */
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        var lineStr: String
        //字号
        val format: Int = 0
        //大字号 打印table内菜品，首行为表头
        val firstGoods = table!![0]
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        //菜品名需要换行
        lineStr = getStrMaybeNextLine(firstGoods[0])
        printer.printStringWithFont(lineStr, format)
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        lineStr = firstGoods[1]
        printer.printStringWithFont(lineStr, format)
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        lineStr = if (firstGoods[2].length > 6) {
            firstGoods[2] + " "
        } else {
            firstGoods[2]
        }
        printer.printStringWithFont(lineStr, format)
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        lineStr = firstGoods[3] + "\n"
        printer.printStringWithFont(lineStr, format)

        //大字号做法都单独处理
        val sizeTable = table.size
        for (index in 1 until sizeTable) {
            val tableItem = table[index]
            printText(printer, tableItem[0], Align.left, Fontsize.large, Bold.normal)
            // Drops the dish name so that the remaining three cells fill the three-column layout.
            val lastThree = tableItem.drop(1).toTypedArray()
            errorLog { "drop->" + lastThree.size }
            printer.setAbsoluteHorizontal(arrayColumn3[0])
            //第二列，或第一列超字符换行
            lineStr = getStrMaybeNextLine(lastThree[0])
            printer.printStringWithFont(lineStr, 17)
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            lineStr = lastThree[1]
            printer.printStringWithFont(lineStr, 17)
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            lineStr = lastThree[2] + "\n"
            printer.printStringWithFont(lineStr, 17)
        }
    }

    fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ) {
        // Null text prints nothing; non-null text is printed with a newline appended.
        if (text == null) return

        // Two steps map alignment to the printer code: center goes 3 then 1, right goes 2 then 2,
        // and left or null ends at 0.
        val alignMode = when (align) {
            Align.center -> 3
            Align.right -> 2
            Align.left -> 1
            else -> -1
        }

        val fontSizeOriginal = when (fontSize) {
            Fontsize.large -> 1
            Fontsize.middle -> 2
            else -> -1
        }
        val m: Int
        //字号
        when (fontSizeOriginal) {
            1 -> {
                m = 17
            }
            2 -> {
                m = 1
            }
            else -> {
                m = 0
            }
        }
        val alignResult = when (alignMode) {
            1 -> 0
            2 -> 2
            3 -> 1
            else -> 0
        }
        //加粗8，未加粗0
        val format = when (bold) {
            // Bold sets format 8; any other weight or null gives 0.
            Bold.bold -> 8
            else -> 0
        }
        instance.printText("$text\n", alignResult, format, m)
    }

    private fun getStrMaybeNextLine(str: String, singleLineMaxCharNum: Int = 8): String {
        // Remark lines beginning with either prefix are returned unwrapped. Both prefixes are
        // checked because the second one does not start with the first.
        return if (str.startsWith("备注") || str.startsWith("整单备注")) {
            str
        } else {
            StrUtil.getStrLines(str, singleLineMaxCharNum)
        }
    }
}

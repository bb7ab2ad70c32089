/*
 * Turns a PrintBuilder's items into calls on an XYFixedPrinter that wraps a POSPrinter, and calls
 * send once after all items. doPrint takes the instance from the base class and passes it to
 * doRealPrint, which handles each item by its type. Text goes through printText, and tables go
 * through printTable. printTable uses either a large-font dish layout or column offsets taken from
 * the maps below. getStrMaybeNextLine hard-wraps long cell text before it is printed. The status
 * checks before and after printing each create a new Xy80PrinterStatusChecker.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.vendor.haoshun.utils.IPrinterStatusChecker
import com.talvilia.cashpos.printer.vendor.haoshun.utils.XYFixedPrinter
import com.talvilia.cashpos.printer.vendor.haoshun.utils.Xy80PrinterStatusChecker
import net.posprinter.POSPrinter
import java.util.regex.Pattern

/**
 * desc   : 浩顺 XY80mm打印机 实现类
 */
class Hs80UsbPrinterOutput : BasePrinterOutput<POSPrinter>() {

    /**
     * Rule text for LINE items. It carries its own newline, so the next item starts on a new line
     * without a feed.
     */
    private val lineStr = "------------------------------------------------\n"

    /**
     * Horizontal start positions for non-large table rows, keyed by column count. The array length
     * equals the key, so index i is the position of cell i. For example, 3 columns start at 0, 325
     * and 455.
     */
    private val offsetSmallMap = hashMapOf(
        2 to arrayOf(0, 455),
        3 to arrayOf(0, 325, 455),
        4 to arrayOf(0, 260, 355, 455)
    )

    /**
     * Positions used only by printLargeDishTable: four for its header row, and three for the cells
     * printed after each dish name. arrayColumn3 is arrayColumn4 without its first entry.
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)
    private val arrayColumn3 = arrayOf(150, 300, 455)

    /**
     * The large-font map has no entry for 4, so printTable skips any large 4-column row that does
     * not go through printLargeDishTable.
     */
    private val offsetLargeMap = hashMapOf(
        2 to arrayOf(0, 500),
        3 to arrayOf(0, 325, 500)
    )

    override fun doPrint(printBuilder: PrintBuilder) {
        // Throws NullPointerException if the base class holds no instance.
        doRealPrint(getPrinterInstance()!!, printBuilder)
    }

    private fun createChecker(): IPrinterStatusChecker {
        return Xy80PrinterStatusChecker()
    }

    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        // One wrapper receives every item, so the whole receipt goes out in the single send at the
        // end.
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach {
            when (it.type) {
                PrintType.LINE -> {
                    printer.printString(lineStr)
                }

                PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }

                PrintType.TEXT -> {
                    printText(printer, it.text, it.align, it.fontSize, it.bold)
                }

                PrintType.TABLE -> {
                    printTable(printer, it.table, it.fontSize)
                }

                PrintType.BITMAP -> {
                    // An item without a bitmap is skipped entirely, including the feed line.
                    it.bitmap?.let { bitmap ->
                        printer.feedLine()
                        printer.printBitmap(
                            bitmap,
                            1, 384
                        )
                    }
                }

                PrintType.QRCODE -> {
                    printer.printQRCode(it.barcode, 1)
                }

                PrintType.BARCODE -> {
                    printer.printOneCode(it.onecode, 1)
                }

                PrintType.CUT -> {
                    printer.cutHalfAndFeed(1)
                }

                else -> {

                }
            }
        }
        // A failure in send is only logged, so doPrint still returns normally.
        try {
            printer.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun preCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        // A new checker is made for each call, so the check before printing and the check after
        // printing share no state.
        createChecker().checkStatusBeforePrint(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusAfterPrint(instance, onCheck)
    }

    /**
     * Uses the same values as fontSizeInt in printText (middle 1, large 17, anything else 0), so
     * the two mappings must change together.
     */
    private fun getTextSizeByFont(fontSize: Fontsize?): Int {
        return when (fontSize) {
            Fontsize.middle -> {
                1 //小票模板中的中字体
            }

            Fontsize.large -> {
                17
            }

            else -> {
                0
            }
        }
    }

    //打印表格方法
    fun printTable(printer: XYFixedPrinter, table: List<Array<String>>? = null, fontSize: Fontsize?) {
        // A null or empty table prints nothing, not even a feed.
        if (table.isNullOrEmpty()) return

        // 单独处理大字号 4列表格的打印
        if (fontSize == Fontsize.large && table[0].size == 4) {
            debugLog { "80小票打印大字号菜品信息" }
            // The choice depends only on the first row. Once the dish layout is taken, every row
            // goes through it whatever its size.
            printLargeDishTable(printer, table)
            return
        }


        table.forEach {
            LogUtils.e("表格几列:${it.size}")
            // The offset map only gates support; the chosen offsets are used only by the 3- and
            // 4-column branch. An unsupported count skips only that row, and later rows still
            // print.
            val offsetArray = if (fontSize == Fontsize.large) offsetLargeMap[it.size] else offsetSmallMap[it.size]
            if (offsetArray == null) {
                LogUtils.e("不支持的表格列数打印")
                return@forEach
            }
            when (it.size) {
                1 -> {

                }

                // Two-column rows are built into one padded string by TableUtils for width 80, so
                // the offsets are not used here.
                2 -> {
                    val isLargeFont = fontSize == Fontsize.large
                    val colum = TableUtils.getInstance()
                        .printTwoColum(80, it[0], it[1], isLargeFont,
                            PrinterBrand.XY.key)
                    printer.printTextSize(colum, getTextSizeByFont(fontSize))
                }

                3, 4 -> {
                    // The row size selected offsetArray, so both arrays have the same length and
                    // it[index] stays in range.
                    offsetArray.forEachIndexed { index, offset ->
                        printer.setAbsoluteHorizontal(offset)
                        printer.printTextSize(getStrMaybeNextLine(it[index], fontSize, it.size), getTextSizeByFont(fontSize))
                    }
                }

                else -> {
                    LogUtils.e("不支持${it.size}列打印")
                }
            }
            // Every printed row ends with one feed, whatever its column count.
            printer.feedLine()
        }
    }

    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>?) {
        // Only the first row is treated as the header. The caller has already rejected a null or
        // empty table. The header uses font value 0, but its cells are wrapped with large-font
        // widths.
        val column = table!!.first()
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        printer.printStringWithFont(getStrMaybeNextLine(column[0], Fontsize.large, 4), 0)

        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont(getStrMaybeNextLine(column[1], Fontsize.large, 4), 0)

        printer.setAbsoluteHorizontal(arrayColumn4[2])
        // A third header cell longer than 6 characters gets a trailing space before it is wrapped.
        printer.printStringWithFont(getStrMaybeNextLine(if (column[2].length > 6) "${column[2]} " else column[2], Fontsize.large, 4),
            0)

        printer.setAbsoluteHorizontal(arrayColumn4[3])
        // The appended newline ends the header line, because this method issues no feedLine.
        printer.printStringWithFont(getStrMaybeNextLine(column[3] + "\n", Fontsize.large, 4), 0)

        // Each later row prints its first cell as a separate large left-aligned line, then places
        // the next three cells at arrayColumn3. Each row therefore needs at least four cells.
        for (index in 1 until table.size) {
            val sub = table[index]
            printText(printer, sub[0], Align.left, Fontsize.large, Bold.normal)
            val drop = sub.drop(1).toTypedArray()
            errorLog { "drop->" + drop.size }
            drop.let {
                printer.setAbsoluteHorizontal(arrayColumn3[0])
                printer.printStringWithFont(getStrMaybeNextLine(it[0], Fontsize.large, 3),
                    getTextSizeByFont(Fontsize.large))

                printer.setAbsoluteHorizontal(arrayColumn3[1])
                // The middle cell is not wrapped, unlike the cell before it.
                printer.printStringWithFont(it[1], getTextSizeByFont(Fontsize.large))

                printer.setAbsoluteHorizontal(arrayColumn3[2])
                printer.printStringWithFont(it[2] + "\n", getTextSizeByFont(Fontsize.large))

            }
        }
    }

    fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null,
    ) {
        // Null text prints nothing and adds no newline.
        text ?: return
        // A null or unknown align falls back to 0, the same value as left.
        val alignInt = when (align) {
            Align.right -> 2
            Align.center -> 1
            else -> 0
        }
        val fontSizeInt = when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1 //小票模板中的中字体
            else -> 0
        }
        val boldInt = if (bold == Bold.bold) 8 else 0
        // The appended newline makes each text item end its own line.
        instance.printText(text + "\n", alignInt, boldInt, fontSizeInt)
    }

    private fun getStrMaybeNextLine(str: String, fontSize: Fontsize?, columnCount: Int): String {
        // Text is wrapped only for large font, four columns, or strings longer than 15 characters.
        // For example, a 10-character cell in a small 3-column table is returned unchanged.
        if (fontSize == Fontsize.large || columnCount > 3 || str.length > 15) {
            LogUtils.e("是否需要换行:$str")
            // Remark lines (starting with "---", "备注" or "整单备注") are never split.
            if (str.startsWith("---")
                || str.startsWith("---备注")
                || str.startsWith("备注")
                || str.startsWith("整单备注")) {
                return str
            } else {
                //拆分字符串，按每行最大长度换行
                val pattern = Pattern.compile("[\u4E00-\u9FA5]")
                var chineseCount = 0
                str.forEach {
                    val macher = pattern.matcher(it.toString())
                    if (macher.matches()) {
                        chineseCount++
                    }
                }
                // The cut width is 8 for large font, 10 for four columns and 15 otherwise. Large
                // text with fewer than 8 Chinese characters gets 9 instead. For example,
                // "ABCDEFGHIJK" in large font has no Chinese characters, so the cut is 9 and the
                // result is "ABCDEFGHI\nJK".
                var cutCount = if (fontSize == Fontsize.large) 8 else if (columnCount == 4) 10 else 15
                if (fontSize == Fontsize.large && chineseCount < 8) {
                    cutCount = 9
                }
                val builder = StringBuilder()
                var strTemp = str
                // Cuts count characters, not printed width. No newline follows the last piece.
                while (strTemp.length > cutCount) {
                    val cutStr = strTemp.substring(0, cutCount)
                    builder.append(cutStr).append("\n")
                    strTemp = strTemp.substring(cutCount, strTemp.length)
                }
                builder.append(strTemp)
                return builder.toString()
            }
        } else {
            return str
        }
    }

}

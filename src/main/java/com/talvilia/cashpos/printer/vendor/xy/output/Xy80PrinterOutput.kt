/*
 * Turns a PrintBuilder's items into commands on an XYFixedPrinter that wraps a POSPrinter, then
 * sends them all in one batch. Text items go through printText, which maps align, size and bold to
 * numeric codes. Tables are placed at fixed horizontal dot offsets chosen by column count and font
 * size. Large four-column tables take a separate dish layout. Long cells get newlines inserted by
 * getStrMaybeNextLine. Status checks before and after printing are each delegated to a newly
 * created Xy80PrinterStatusChecker.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import com.talvilia.cashpos.printer.vendor.zj.utils.XYFixedPrinter

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import net.posprinter.POSPrinter
import java.util.regex.Pattern

/**
 * XY 80 小票打印输出
 */
class Xy80PrinterOutput : BasePrinterOutput<POSPrinter>() {


    /**
     * 48 dashes plus a newline, printed for every LINE item as a full-width separator.
     */
    internal val lineStr = "------------------------------------------------\n"

    override fun doPrint(printBuilder: PrintBuilder) {
        // printerInstance must already be set, because the !! throws when it is null.
        doRealPrint(printerInstance!!, printBuilder)
    }

    /**
     * A new checker is made for every check, so no state carries over from one check to the next.
     */
    private fun createChecker(): IPrinterStatusChecker {
        return Xy80PrinterStatusChecker();
    }


    override fun preCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusBeforePrint(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusAfterPrint(instance, onCheck)
    }

    internal fun printTable(printer: XYFixedPrinter, table: List<Array<String>>? = null, fontSize: Fontsize?) {
        if (table.isNullOrEmpty()) {
            return
        }
        //大字号的4列要单独处理
        if (fontSize == Fontsize.large && table[0].size == 4) {
            // Only the first row's column count picks this path, and the whole table is then
            // printed by printLargeDishTable.
            debugLog { "80小票打印大字号菜品信息" }
            printLargeDishTable(printer, table)
            return
        }
        table.forEach { rowData ->
            LogUtils.e("表格几列:" + rowData.size)
            // Large text has no 4-column entry here, since 4-column large tables take the branch
            // above; a missing entry skips only that row.
            val offset = (if (fontSize == Fontsize.large) offsetLargeMap else offsetSmallMap)[rowData.size]
            // A row whose size has no entry in the chosen map is skipped without a line feed. This
            // covers 1 or 5 columns, and 4 columns in large font.
            if (offset == null) {
                LogUtils.e("不支持的表格列数打印")
                return@forEach
            }
            when (rowData.size) {
                1 -> {}
                // Two-column rows ignore the offsets: TableUtils pads both cells into a single
                // line sized for 80 mm.
                2 -> {
                    printer.printTextSize(
                        TableUtils.getInstance().printTwoColum(80, rowData[0], rowData[1], fontSize == Fontsize.large,PrinterBrand.XY.key),
                        getTextSizeByFont(fontSize)
                    )
                }
                3 -> {
                    // Each cell is printed at an absolute dot position. For example, a small-font
                    // 3-column row puts its cells at 0, 325 and 455.
                    for (j in rowData.indices) {
                        printer.setAbsoluteHorizontal(offset[j])
                        printer.printTextSize(
                            getStrMaybeNextLine(rowData[j], fontSize, rowData.size),
                            getTextSizeByFont(fontSize)
                        )
                    }
                }
                4 -> {
                    for (j in rowData.indices) {
                        printer.setAbsoluteHorizontal(offset[j])
                        printer.printTextSize(
                            getStrMaybeNextLine(rowData[j], fontSize, rowData.size),
                            getTextSizeByFont(fontSize)
                        )
                    }
                }
                else -> {
                    LogUtils.e("不支持" + rowData.size + "列打印")
                }
            }
            // Absolute positioning does not end the line, so each printed row needs exactly one
            // feed.
            printer.feedLine()

        }
    }

    /**
     * 4列固定偏移量
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)
    /**
     * Matches the last three header offsets, so a dish row's remaining three cells line up under
     * header columns two to four.
     */
    private val arrayColumn3 = arrayOf(150, 300, 455)

    /**
     * 8cm 特殊处理 大字号4列菜品打印
     * 单独的4列位置打印
     */
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        //表头
        val headRow = table!![0]
        // Header cells are printed with value 0, while body cells use 17, the number
        // getTextSizeByFont returns for large text.
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        printer.printStringWithFont(getStrMaybeNextLine(headRow[0], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont(getStrMaybeNextLine(headRow[1], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        //长度超过6时带个空格
        printer.printStringWithFont(getStrMaybeNextLine(if (headRow[2].length > 6) headRow[2].plus(" ") else headRow[2], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        // The newline on the last header cell ends the header line, since this method never calls
        // feedLine.
        printer.printStringWithFont(getStrMaybeNextLine(headRow[3] + "\n", Fontsize.large, 4), 0)

        //删除第一条记录
        val resultList = table.drop(1)
        //菜品可能需要换行
        for (j in resultList.indices) {
            val rowData = resultList[j]
            // Each dish row prints its name as a full left-aligned large line, then its other
            // three cells on the next line.
            printText(printer, rowData[0], Align.left, Fontsize.large, Bold.normal)
            // Each row needs at least four cells, because indexes 0 to 2 of the rest are read
            // directly.
            val splitStrList = rowData.drop(1)
            errorLog { "drop->${splitStrList.size}" }
            printer.setAbsoluteHorizontal(arrayColumn3[0])
            printer.printStringWithFont(getStrMaybeNextLine(splitStrList[0], Fontsize.large, 3), 17)
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            printer.printStringWithFont(splitStrList[1], 17)
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            printer.printStringWithFont(splitStrList[2] + "\n", 17)
        }
    }

    /**
     * Dot offsets for normal and middle text, keyed by column count.
     */
    private val offsetSmallMap = hashMapOf<Int, Array<Int>>(
        Pair(2, arrayOf(0, 455)),
        Pair(3, arrayOf(0, 325, 455)),
        Pair(4, arrayOf(0, 260, 355, 455))
    )

    /**
     * Large text moves the last column to 500, and there is no 4-column entry.
     */
    private val offsetLargeMap = hashMapOf<Int, Array<Int>>(
        Pair(2, arrayOf(0, 500)),
        Pair(3, arrayOf(0, 325, 500))
    )

    /**
     * Gives the same codes that printText uses for its text size.
     */
    private fun getTextSizeByFont(fontSize: Fontsize?): Int {
        if (fontSize == null) return 0
        return when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
    }


    /**
     * 是否需要换行
     */
    private fun getStrMaybeNextLine(text: String, fontSize: Fontsize?, columnCount: Int): String {
        //大字号、超过3列或超过15个字符时才可能换行
        if (fontSize == Fontsize.large || columnCount > 3 || text.length > 15) {
            var str = text
            LogUtils.e("是否需要换行:$str")
            // Text starting with the dash or remark prefixes is returned unchanged and never
            // wrapped.
            if (!str.startsWith("---") && !str.startsWith("---备注") && !str.startsWith("备注") && !str.startsWith("整单备注")) {
                //每行最大长度
                var maxLength = 15
                //判断是否含有中文
                val p = Pattern.compile("[\u4e00-\u9fa5]")
                //统计中文字符个数
                var count = 0
                // Counts characters in the CJK range U+4E00 to U+9FA5, one at a time.
                str.toCharArray().forEachIndexed { index, char ->
                    if (p.matcher(char.toString()).matches()) {
                        count++
                    }
                }
                // Large font wraps at 8 characters, or at 9 when there are fewer than 8 CJK
                // characters. For example, "Chicken Burger Combo" has 0 CJK characters and becomes
                // "Chicken B", "urger Com", "bo". Otherwise a 4-column cell wraps at 10 and every
                // other cell at 15.
                maxLength = if (fontSize == Fontsize.large) {
                    8
                } else if (columnCount == 4) {
                    10
                } else {
                    15
                }
                if (fontSize == Fontsize.large && count < 8) {
                    maxLength = 9
                }

                var temp = ""
                // Splits by character count, not printed width. Every full chunk gets a newline,
                // and the remainder is appended without one.
                while (str.length > maxLength) {
                    temp += str.substring(0, maxLength) + "\n"
                    str = str.substring(maxLength, str.length)
                }
                str = temp + str
            }
            return str
        }
        // Reached only for non-large text of at most 15 characters in a row of 3 or fewer columns.
        return text

    }


    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        // All items are queued on this one wrapper and then sent together by send.
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach { printItem ->
            when(printItem.type){
                PrintItem.PrintType.LINE -> printer.printString(lineStr)
                PrintItem.PrintType.EMPTY_LINE -> printer.feedLine()
                PrintItem.PrintType.TEXT->printText(printer,printItem.text,printItem.align,printItem.fontSize,printItem.bold)
                PrintItem.PrintType.TABLE-> printTable(printer,printItem.table,printItem.fontSize)
                // A null bitmap skips the item, including its feed line.
                PrintItem.PrintType.BITMAP-> printItem.bitmap?.let { printer.feedLine()
                    printer.printBitmap(it, 1 ,384)}
                PrintItem.PrintType.QRCODE -> printer.printQRCode(printItem.barcode,1)
                PrintItem.PrintType.BARCODE -> printer.printOneCode(printItem.onecode,1)
                PrintItem.PrintType.CUT -> printer.cutHalfAndFeed(1)
                else -> {}
            }

        }
        // A failed send is only logged as a stack trace, and the caller is not told.
        try {
            printer.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Null text prints nothing. Every printed text gets a trailing newline, so each item starts on
     * its own line.
     */
    internal fun printText(instance: XYFixedPrinter,text:String?,align: Align?=null,fontSize: Fontsize?=null,bold: Bold?=null) {
        if (text == null) {
            return
        }
        // 1. 设置对齐方式：0 左对齐，1 居中，2 右对齐
        val alignment =
            when (align) {
                Align.center -> 1
                Align.right -> 2
                else -> 0
            }

        // 2. 设置字体大小
        val textSize =
            when (fontSize) {
                Fontsize.large ->17
                Fontsize.middle ->1
                else -> 0
            }

        // 3. 设置文字样式：8 加粗，0 普通字体
        val style = if (bold == Bold.bold) {
            8
        } else {
            0
        }

        // 4. 执行打印文本方法（包含对齐方式、样式、字体大小、文本内容）
        instance.printText(text + "\n", alignment, style, textSize)

    }

}

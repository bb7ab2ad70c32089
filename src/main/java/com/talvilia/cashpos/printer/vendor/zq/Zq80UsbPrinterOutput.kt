/*
 * Turns a PrintBuilder's items into commands on an XYFixedPrinter wrapped around the held
 * POSPrinter, then sends them all in one batch. doPrint hands the instance to doRealPrint, which
 * dispatches each item by type. Text goes through printText. Tables go through printTable, which
 * places cells at x-offsets taken from the small or large offset map and wraps long cells with
 * getStrMaybeNextLine. A large-font table whose first row has four cells goes to
 * printLargeDishTable instead. The status checks before and after printing each build a fresh
 * Xy80PrinterStatusChecker, so no checker state carries between them.
 */
package com.talvilia.cashpos.printer.vendor.zq

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.zq.utils.XYFixedPrinter
import net.posprinter.POSPrinter
import unnamed.IPrinterStatusChecker
import unnamed.Xy80PrinterStatusChecker
import java.util.regex.Pattern

class Zq80UsbPrinterOutput: BasePrinterOutput<POSPrinter>() {

    /**
     * 48 dashes and a newline, printed unchanged for every LINE item.
     */
    val lineStr = "------------------------------------------------\n"

    //偏移打印
    private val offsetSmallMap = hashMapOf(
        2 to arrayOf(0, 455),
        3 to arrayOf(0, 325, 455),
        4 to arrayOf(0, 260, 355, 455),
    )

    /**
     * X positions of the four header cells in printLargeDishTable.
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)
    /**
     * X positions of the three cells that follow the dish name on later rows; they start at 150,
     * so they line up with the header's second to fourth columns.
     */
    private val arrayColumn3 = arrayOf(150, 300, 455)

    //大号字体时都有偏移值
    private val offsetLargeMap = hashMapOf(
        2 to arrayOf(0, 500),
        3 to arrayOf(0, 325, 500),
    )

    override fun doPrint(printBuilder: PrintBuilder) {
        doRealPrint(printerInstance as POSPrinter, printBuilder)
    }

    private fun createChecker(): IPrinterStatusChecker {
        return Xy80PrinterStatusChecker()
    }

    override fun preCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusBeforePrint(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusAfterPrint(instance, onCheck)
    }

    /**
     * 执行打印
     */
    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach { printItem ->
            when (printItem.type) {
                PrintItem.PrintType.LINE -> {
                    printer.printString(lineStr)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }
                PrintItem.PrintType.TEXT -> {
                    printText(printer, printItem.text, printItem.align, printItem.fontSize, printItem.bold)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(printer, printItem.table, printItem.fontSize)
                }
                // An item with a null bitmap prints nothing, not even the feed line.
                PrintItem.PrintType.BITMAP -> {
                    printItem.bitmap?.let {
                        printer.feedLine()
                        printer.printBitmap(it, 1, 384)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    printer.printQRCode(printItem.barcode, 1)
                }
                PrintItem.PrintType.BARCODE -> {
                    printer.printOneCode(printItem.onecode, 1)
                }
                PrintItem.PrintType.CUT -> {
                    printer.cutHalfAndFeed(1)
                }
            }
        }

        // Commands are only built up by the loop above and go to the printer on this single send.
        // A failure is logged and thrown on, so the caller is told the print failed.
        try {
            printer.send()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 获取文本大小，字号
     */
    private fun getTextSizeByFont(fontSize: Fontsize?): Int {
        return when (fontSize) {
            Fontsize.middle -> 1
            Fontsize.large -> 17
            else -> 0
        }
    }

    /**
     * 打印一个table
     */
    fun printTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null,
        fontSize: Fontsize?
    ) {
        // A null or empty table prints nothing and feeds no line.
        if (table.isNullOrEmpty()) {
            return
        }

        //80小票大号字4列菜品信息单独打印
        if (fontSize == Fontsize.large && table[0].size == 4){
            debugLog { "80小票打印大字号菜品信息" }
            printLargeDishTable(printer, table)
            return
        }

        table.forEach { itemTable ->
            LogUtils.e("表格几列:" + itemTable.size)
            // This is the row's column count, which is used both as the map key and as the when
            // branch.
            val index = itemTable.size

            val offsetMap = if (fontSize == Fontsize.large) {
                offsetLargeMap
            } else {
                offsetSmallMap
            }

            // Column counts with no entry in the map skip this row only. For example, 4 columns in
            // large font and 1 column in any font are skipped here.
            val offsetArray = offsetMap[index]
            if (offsetArray == null) {
                LogUtils.e("不支持的表格列数打印")
                return@forEach
            }
            when (index) {
                //一列时不打印
                1 -> {
                }
                2 -> {
                    // Two columns are not placed by offset; TableUtils pads both cells into one
                    // string at width 80, and the flag is true for middle or large font.
                    val twoCloumStr = TableUtils.getInstance()
                        .printTwoColum(
                            80,
                            itemTable[0],
                            itemTable[1],
                            (fontSize == Fontsize.large || fontSize == Fontsize.middle),
                            PrinterBrand.XY.key
                        )

                    printer.printTextSize(twoCloumStr,  getTextSizeByFont(fontSize))
                }
                //小票启用正常偏移进行打印
                3 -> {
                    // Each cell is placed at an absolute x before printing: small font uses 0,
                    // 325, 455 and large font uses 0, 325, 500.
                    for (i in 0 until itemTable.size) {
                        printer.setAbsoluteHorizontal(offsetArray[i])
                        printer.printTextSize(getStrMaybeNextLine(itemTable[i], fontSize, index), getTextSizeByFont(fontSize))
                    }
                }
                // Only small font reaches this branch, at 0, 260, 355, 455, since the large map
                // has no entry for four columns.
                4 -> {
                    for (i in 0 until itemTable.size) {
                        printer.setAbsoluteHorizontal(offsetArray[i])
                        printer.printTextSize(getStrMaybeNextLine(itemTable[i], fontSize, index), getTextSizeByFont(fontSize))
                    }
                }
                else -> {
                    LogUtils.e("不支持" + index + "列打印")
                }
            }
            // Ends each row's line after its cells, so the next row starts on a new line.
            printer.feedLine()
        }
    }

    //xy大号字体打印4列-菜品信息
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        // The first row is treated as the header, and its last cell carries the newline that ends
        // the header line.
        val row1 = table!![0]
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        printer.printStringWithFont( getStrMaybeNextLine(row1[0], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont( getStrMaybeNextLine(row1[1], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        // A third cell longer than 6 characters gets a trailing space before wrapping, e.g.
        // "1234567" becomes "1234567 ", which at 8 characters stays under the large-font chunk of
        // 9 when it holds no Chinese.
        printer.printStringWithFont(getStrMaybeNextLine(if (row1[2].length > 6) row1[2] + " " else row1[2], Fontsize.large, 4), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        printer.printStringWithFont(getStrMaybeNextLine(row1[3] + "\n", Fontsize.large, 4), 0)


        // Each later row prints its first cell as its own left-aligned large line, then the other
        // three cells at arrayColumn3; only the first of those three is wrapped.
        for (i in 1 until table.size) {
            val itemArray = table[i]
            printText(
                printer,
                itemArray[0],
                Align.left,
                Fontsize.large,
                Bold.normal
            )

            //第一行用回车进行换行，第二、三行需要公用一个表格
            val newArray = itemArray.drop(1).toTypedArray()

            errorLog { "drop->" + newArray.size }

            printer.setAbsoluteHorizontal(arrayColumn3[0])
            printer.printStringWithFont(getStrMaybeNextLine(newArray[0], Fontsize.large, 3), 17)
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            printer.printStringWithFont(newArray[1], 17)
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            printer.printStringWithFont(newArray[2] + "\n", 17)
        }
    }

    /**
     * 打印小票上一段文本
     */
    fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null,
    ) {
        if (text == null) {
            return
        }

        val alignValue = when (align) {
            Align.center -> 1
            Align.right -> 2
            else -> 0
        }

        var fontSizeValue = when (fontSize) {
            Fontsize.middle -> 1
            Fontsize.large -> 17
            else -> 0
        }

        val boldValue = if (bold == Bold.bold) 8 else 0

        // A newline is appended, so each text item ends its own line.
        instance.printText(text + "\n", alignValue, boldValue, fontSizeValue)
    }

    /**
     * 表格时是否需要换行（中文长度太长时换行防止打印不下）
     */
    private fun getStrMaybeNextLine(str: String, fontSize: Fontsize?, columnCount: Int): String {
        // Fast path: a non-large font, at most 3 columns and at most 15 characters leaves the
        // string unchanged; anything else goes on to the remark check and wrapping.
        if (fontSize != Fontsize.large && columnCount <= 3 && str.length <= 15) {
            return str
        }
        LogUtils.e("是否需要换行:" + str)
        // Remark-style lines are never split, whatever their length or font.
        if (str.startsWith("---") || str.startsWith("---备注") || str.startsWith("备注") || str.startsWith("整单备注")) {
            return str
        }
        // Counts characters in the CJK range U+4E00–U+9FA5; the count only affects the large-font
        // chunk size.
        val pattern = Pattern.compile("[\u4E00-\u9FA5]")
        var count = 0
        for (char in str.toCharArray()) {
            val isZh = pattern.matcher(char.toString()).matches()
            if (isZh) {
                count++
            }
        }

        //中文字符占多一倍空间，切割时少放点
        val maybeMaxSize = if (fontSize == Fontsize.large) {
            8
        } else {
            if (columnCount == 4) {
                10
            } else {
                15
            }
        }
        // With large font and fewer than 8 Chinese characters the chunk widens to 9; e.g. a
        // 20-letter string becomes lines of 9, 9 and 2.
        val maybeMaxSize2 = if (fontSize == Fontsize.large && count < 8) 9 else maybeMaxSize
        var newStr = ""
        var suffix = str
        // Splits by character count, not printed width, and puts a newline after every full chunk.
        while (suffix.length > maybeMaxSize2) {
            val prefix = suffix.substring(0, maybeMaxSize2)
            newStr = newStr + prefix + "\n"

            suffix = suffix.substring(maybeMaxSize2, suffix.length)
        }

        newStr += suffix

        return newStr
    }

}

/*
 * Renders the items of a PrintBuilder on a 58-width ticket printer through the posprinter SDK.
 * doPrint passes the connected instance to doRealPrint, which wraps it in XYFixedPrinter. Before
 * each item it resets the horizontal position, then dispatches on the item type, and it calls send
 * once after all items are queued. Tables place each cell at a fixed absolute offset taken from
 * the column arrays, and only the first cell is wrapped. A large-font table whose 4-column header
 * starts with 菜品 takes a separate dish layout.
 */
package com.talvilia.cashpos.printer.vendor.aojia

import android.graphics.Bitmap
import android.graphics.Color

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import net.posprinter.POSPrinter

import xy.posprinter.XyCommon
import xy.posprinter.XyPosPrinter

class AoJia58PrintOutput : BasePrinterOutput<XyPosPrinter>() {
    private val lineStr = "--------------------------------\n"

    //2列  270/270 排版  用于 对齐属性(价格)
    private val arrayColumn2 = arrayOf(0, 270)

    //3列  用于 对齐属性(数量 单价 金额)
    private val arrayColumn3 = arrayOf(0, 140, 280)

    //4列  增加一列备注/折扣  用于 分账和结账单 菜品 项目 备注 单价 数量 金额
    private val arrayColumn4 = arrayOf(0, 130, 200, 290)

    /**
     * Casts the held instance to POSPrinter; any other type throws ClassCastException.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        val instancePrinter = printerInstance as POSPrinter
        doRealPrint(instancePrinter, printBuilder)
    }

    /**
     * Runs the same XyCommon check as afterCheckPrinterStatus and reports through onCheck.
     */
    override fun preCheckPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkPrinterStatus(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkPrinterStatus(instance, onCheck)
    }

    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach { printItem ->
            printer.setAbsoluteHorizontal(0)
            when (printItem.type) {
                PrintItem.PrintType.LINE -> printer.printString(lineStr)
                PrintItem.PrintType.EMPTY_LINE -> printer.feedLine()
                PrintItem.PrintType.TEXT -> printText(printer, printItem.text, printItem.align, printItem.fontSize, printItem.bold)
                PrintItem.PrintType.TABLE -> printTable(printer, printItem.table, printItem.fontSize)
                PrintItem.PrintType.BITMAP -> {
                    printItem.bitmap?.let {
                        printer.feedLine()
                        // Each bitmap item gets a blank line first and is printed with the
                        // arguments 1 and 384.
                        printer.printBitmap(it, 1, 384)
                    }
                }
                // The QR bitmap is generated at 284x284 and printed with that same 284 size.
                PrintItem.PrintType.QRCODE -> printer.printBitmap(createQrCodeBitmap(printItem.barcode, 284), 1, 284)
                PrintItem.PrintType.BARCODE -> printer.printOneCode(printItem.onecode, 1)
                PrintItem.PrintType.CUT -> {
                    // Feeds three lines before the half cut.
                    printer.feedLine(3)
                    printer.cutHalfAndFeed(1)
                }
                else -> {
                }
            }
        }
        // Nothing is sent until every item has been queued; an empty builder still reaches send.
        printer.send()
    }

    private fun createQrCodeBitmap(qrCodeStr: String?, size: Int): Bitmap {
        // ZXing renders the code into a BitMatrix of the requested width and height, including a
        // quiet-zone margin.
        val matrix = QRCodeWriter().encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 has no alpha, and every pixel is set explicitly to black or white, so the result
        // is a two-tone image.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        (0 until size).forEach { x ->
            (0 until size).forEach { y ->
                if (matrix.get(x, y)) {
                    bitmap.setPixel(x, y, Color.BLACK)
                } else {
                    bitmap.setPixel(x, y, Color.WHITE)
                }
            }
        }
        return bitmap
    }

    private fun printTable(printer: XYFixedPrinter, table: List<Array<String>>? = null, fontSize: com.talvilia.cashpos.print.Fontsize?) {
        if (table.isNullOrEmpty()) {
            return
        }
        // table[0] exists here because null and empty tables returned above; only the large font
        // together with a 4-cell header beginning 菜品 switches to the dish layout.
        if (fontSize == com.talvilia.cashpos.print.Fontsize.large && table[0].size == 4 && table[0][0] == "菜品") {
            debugLog { "58小票打印大字号菜品信息" }
            printLargeDishTable(printer, table)
            return
        }
        // Same font codes as printText: large 17, middle 1, anything else 0.
        val fontSizeValue = when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
        // The dish-name column wraps after 8 characters at large size and after 10 otherwise.
        val longDishNameMax = when (fontSize) {
            com.talvilia.cashpos.print.Fontsize.large -> 8
            else -> 10
        }
        // Rows whose size is not 2, 3 or 4 are skipped silently.
        table.forEach { item ->
            when (item.size) {
                2 -> {
                    printer.setAbsoluteHorizontal(arrayColumn2[0])
                    // The first cell may take 18 characters in the two-column layout but only 10
                    // in three columns.
                    printer.printStringWithFont(getStrMaybeNextLine(item[0], 18), fontSizeValue)
                    printer.setAbsoluteHorizontal(arrayColumn2[1])
                    // The newline after the last cell ends the row.
                    printer.printStringWithFont("${item[1]}\n", fontSizeValue)
                }
                3 -> {
                    printer.setAbsoluteHorizontal(arrayColumn3[0])
                    printer.printStringWithFont(getStrMaybeNextLine(item[0], 10), fontSizeValue)
                    printer.setAbsoluteHorizontal(arrayColumn3[1])
                    printer.printStringWithFont(item[1], fontSizeValue)
                    printer.setAbsoluteHorizontal(arrayColumn3[2])
                    printer.printStringWithFont("${item[2]}\n", fontSizeValue)
                }
                4 -> {
                    printer.setAbsoluteHorizontal(arrayColumn4[0])
                    printer.printStringWithFont(getStrMaybeNextLine(item[0], longDishNameMax), fontSizeValue)
                    printer.setAbsoluteHorizontal(arrayColumn4[1])
                    printer.printStringWithFont(item[1], fontSizeValue)
                    printer.setAbsoluteHorizontal(arrayColumn4[2])
                    //备注尾部加空格避免和数量粘连
                    val remarkStr = if (item[2].length > 6) {
                        item[2] + " "
                    } else {
                        item[2]
                    }
                    // For example, a 7-character remark is printed with a trailing space, while
                    // one of 6 or fewer characters is printed as is.
                    printer.printStringWithFont(remarkStr, fontSizeValue)
                    printer.setAbsoluteHorizontal(arrayColumn4[3])
                    printer.printStringWithFont("${item[3]}\n", fontSizeValue)
                }
                else -> {}
            }
        }
    }

    /**
     * 大字号菜品打印
     */
    @Suppress("SameParameterValue")
    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        // The header row prints at font 0 in the four-column layout. Each later row then prints
        // its dish name as a large left-aligned line, followed by its other three cells at size 17
        // in the three-column layout. table!! relies on printTable having already rejected null.
        val fontSizeValue = 17

        //table[0]是标题部分
        val strTitle = table!![0]
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        // The header's first cell uses the default 8-character wrap.
        printer.printStringWithFont(getStrMaybeNextLine(strTitle[0]), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont(strTitle[1], 0)
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        //备注尾部加空格避免和数量粘连
        val remarkStr = if (strTitle[2].length > 6) {
            strTitle[2] + " "
        } else {
            strTitle[2]
        }
        printer.printStringWithFont(remarkStr, 0)
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        printer.printStringWithFont("${strTitle[3]}\n", 0)

        for (i in 1 until table.size) {
            val item = table[i]
            // The dish name gets its own line, so the row below holds only the cells after it.
            printText(printer, item[0], Align.left, Fontsize.large, Bold.normal)
            // For a row [name, a, b, c], itemDrop is [a, b, c]; a row with fewer than four cells
            // makes the index reads below throw.
            val itemDrop = item.drop(1).toTypedArray()
            errorLog { "drop->${itemDrop.size}" }
            //3列显示
            printer.setAbsoluteHorizontal(arrayColumn3[0])
            // Uses the default limit of 8 characters per line.
            printer.printStringWithFont(getStrMaybeNextLine(itemDrop[0]), fontSizeValue)
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            printer.printStringWithFont(itemDrop[1], fontSizeValue)
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            printer.printStringWithFont("${itemDrop[2]}\n", fontSizeValue)
        }
    }

    /**
     * 打印文本
     * @param instance  实例，这个可能是不同品牌的打印设备的API锁定
     * @param text              文本
     * @param align             对齐方式
     * @param fontSize          字体大小
     * @param bold              是否加粗
     */
    private fun printText(instance: XYFixedPrinter, text: String?, align: Align? = null, fontSize: Fontsize? = null, bold: Bold? = null) {
        // Null text prints nothing, not even a blank line.
        if (text == null) {
            return
        }
        // Missing style values fall back to 0, so printText(printer, "x") prints left-aligned,
        // normal weight, default size.
        val alignInt = when (align) {
            Align.left -> {
                0
            }
            Align.center -> {
                1
            }
            Align.right -> {
                2
            }
            else -> {
                0
            }
        }
        val boldInt = if (bold == Bold.bold) {
            8
        } else {
            0
        }
        val fontSizeInt = when (fontSize) {
            Fontsize.middle -> {
                1
            }
            Fontsize.large -> {
                17
            }
            else -> {
                0
            }
        }
        // A newline is appended, so every text item ends its own line.
        instance.printText("$text\n", alignInt, boldInt, fontSizeInt)
    }

    /**
     * 以备注开头的字符串原样返回,否则按单行最大字符数分行
     * @param singleLineMaxCharNum 单行的最大字符数,普通中文设置10,大字号中文设置8
     */
    private fun getStrMaybeNextLine(str: String, singleLineMaxCharNum: Int = 8): String {
        // Remark lines are returned unchanged; any other string goes to StrUtil.getStrLinesNew
        // with the per-line limit.
        return if (str.startsWith("备注") || str.startsWith("整单备注")) {
            str
        } else {
            StrUtil.getStrLinesNew(str, singleLineMaxCharNum)
        }
    }
}

/*
 * Turns each item of a PrintBuilder into commands on an XYFixedPrinter wrapped around the
 * POSPrinter instance, and pushes them out in one batch with send() after the last item. Before
 * printing, preCheckPrinterStatus checks for a null instance, then the connection, then a status
 * code, reports through ICheckPrinterStatus and then pauses half a second; afterCheckPrinterStatus
 * reports success without querying anything. Tables are laid out by jumping to fixed absolute
 * horizontal offsets for 2, 3 or 4 columns. Text and table sizes share one mapping: large to font
 * style 17, middle to 1, anything else to 0.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.graphics.Bitmap
import android.graphics.Color
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.vendor.zq.utils.XYFixedPrinter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import net.posprinter.POSPrinter

/**
 * zqPos打印机 58USB 数据输出
 */
class Zq58UsbPrinterOutput : BasePrinterOutput<ZqPosPrinter>() {
    private val lineStr = "--------------------------------\n" // 一行分割线；58小票一行(无字号设置)打印字符数是 32
    /**
     * These offsets go to setAbsoluteHorizontal; printLargeDishTable reuses the 4-column offsets
     * for its header row and the 3-column offsets for its item rows.
     */
    private val arrayColumn2 = arrayOf(0, 270) // 每行2列打印每列起始位置
    private val arrayColumn3 = arrayOf(0, 140, 280) // 每行3列打印每列起始位置
    private val arrayColumn4 = arrayOf(0, 130, 200, 290) // 每行4列打印每列起始位置

    override fun doPrint(printBuilder: PrintBuilder) {
        // Throws NullPointerException if printerInstance is null at this point.
        doRealPrint(printerInstance!!, printBuilder)
    }

    override fun preCheckPrinterStatus(instance: ZqPosPrinter?, onCheck: ICheckPrinterStatus) {
        checkPrinterStatus(instance, onCheck)

        // 检查状态后等待打印机就绪
        try {
            // The pause runs whether the check passed or failed; an interrupt only ends it early,
            // after the result has already been delivered.
            Thread.sleep(500L)
        } catch (e: InterruptedException) {
        }
    }

    override fun afterCheckPrinterStatus(instance: ZqPosPrinter?, onCheck: ICheckPrinterStatus) {
        // Succeeds unconditionally; the real check happens in preCheckPrinterStatus.
        onCheck.onSuccess()
    }

    private fun doRealPrint(instancePrinter: POSPrinter, printBuilder: PrintBuilder) {
        // Commands accumulate in the wrapper and reach the printer only at send() below; item
        // types not handled here fall to else and print nothing.
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach { item ->
            when (item.type) {
                PrintItem.PrintType.LINE -> printer.printString(lineStr)
                PrintItem.PrintType.EMPTY_LINE -> printer.feedLine()
                PrintItem.PrintType.TEXT -> {
                    printText(printer, item.text, item.align, item.fontSize, item.bold)
                }
                PrintItem.PrintType.TABLE -> printTable(printer, item.table, item.fontSize)
                // A null bitmap skips the item entirely, including the line fed before it.
                PrintItem.PrintType.BITMAP -> item.bitmap?.let {
                    printer.feedLine()
                    printer.printBitmap(it, 1, 384)
                }
                PrintItem.PrintType.QRCODE -> {
                    // Throws if barcode is null; the QR bitmap is rendered at 284 by 284 and
                    // printed with the same width argument.
                    printer.printBitmap(createQrCodeBitmap(item.barcode!!, 284), 1, 284)
                }
                PrintItem.PrintType.BARCODE -> {
                    printer.printOneCode(item.onecode, 1)
                }
                PrintItem.PrintType.CUT -> {
                    printer.feedLine(6)
                    printer.cutHalfAndFeed(1)
                }
                else -> {
                }
            }
        }
        printer.send()
    }

    fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        // encode throws if the content cannot be encoded; nothing here catches it, so doRealPrint
        // leaves before send() and nothing queued is sent.
        val result = QRCodeWriter().encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 has no alpha channel, and the loops below set every pixel to black or white, so
        // no pixel is left undefined.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (i in 0 until size) {//遍历二维码的横坐标
            for (j in 0 until size) {//遍历二维码的纵坐标
                if (result.get(i, j)) {
                    bitmap.setPixel(i, j, Color.BLACK)
                } else {
                    bitmap.setPixel(i, j, Color.WHITE)
                }
            }
        }
        return bitmap
    }

    fun printTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null,
        fontSize: Fontsize?
    ) {
        // A null or empty table prints nothing.
        if (table == null || table.isEmpty()) return // 不打印
        val maxCharNum: Int
        val fontStyle: Int
        when (fontSize) {
            Fontsize.large -> {
                // Only a large-font table whose first row has exactly four cells starting with
                // "菜品" takes the separate layout; other large tables use style 17 with an
                // 8-character wrap.
                if (table[0].size == 4 && table[0][0] == "菜品") {
                    debugLog { "58小票打印大字号菜品信息" }
                    printLargeDishTable(printer, table)
                    return
                }
                // maxCharNum only affects 4-column rows; 2- and 3-column rows wrap their first
                // cell at fixed widths of 18 and 10.
                maxCharNum = 8
                fontStyle = 17
            }
            Fontsize.middle -> {
                maxCharNum = 10
                fontStyle = 1
            }
            else -> {
                maxCharNum = 10
                fontStyle = 0
            }
        }

        for (rowItem in table) {
            // Rows with any other cell count print nothing. Example: ["Tea", "2", "5.00"] prints
            // Tea wrapped at 10 characters at offset 0, "2" at 140, and "5.00" plus a newline at
            // 280.
            when (rowItem.size) {
                2 -> { // 2列
                    printer.setAbsoluteHorizontal(arrayColumn2[0])
                    printer.printStringWithFont(getStrMaybeNextLine(rowItem[0], 18), fontStyle)
                    printer.setAbsoluteHorizontal(arrayColumn2[1])
                    printer.printStringWithFont("${rowItem[1]}\n", fontStyle)
                }
                3 -> {
                    printer.setAbsoluteHorizontal(arrayColumn3[0])
                    printer.printStringWithFont(getStrMaybeNextLine(rowItem[0], 10), fontStyle)
                    printer.setAbsoluteHorizontal(arrayColumn3[1])
                    printer.printStringWithFont(rowItem[1], fontStyle)
                    printer.setAbsoluteHorizontal(arrayColumn3[2])
                    printer.printStringWithFont("${rowItem[2]}\n", fontStyle)
                }
                4 -> {
                    printer.setAbsoluteHorizontal(arrayColumn4[0])
                    // A space is appended before wrapping, so the first cell never ends flush
                    // against the next column.
                    printer.printStringWithFont(getStrMaybeNextLine("${rowItem[0]} ", maxCharNum), fontStyle)
                    printer.setAbsoluteHorizontal(arrayColumn4[1])
                    printer.printStringWithFont(rowItem[1], fontStyle)
                    printer.setAbsoluteHorizontal(arrayColumn4[2])
                    // A third cell longer than six characters gets a trailing space; shorter ones
                    // print as they are.
                    printer.printStringWithFont(
                        if (rowItem[2].length > 6) "${rowItem[2]} " else rowItem[2],
                        fontStyle
                    )
                    printer.setAbsoluteHorizontal(arrayColumn4[3])
                    printer.printStringWithFont("${rowItem[3]}\n", fontStyle)
                }
            }
        }
    }

    private fun printLargeDishTable(printer: XYFixedPrinter, table: List<Array<String>>? = null) {
        // 菜品数量打印成大字
        table!!
        // The header row prints in font style 0 with the default wrap width of 8, unlike the item
        // rows.
        val firstRow = table[0]
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        printer.printStringWithFont(getStrMaybeNextLine(firstRow[0]), 0)
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont(firstRow[1], 0)
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        printer.printStringWithFont(
            if (firstRow[2].length > 6) "${firstRow[2]} " else firstRow[2],
            0
        )
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        printer.printStringWithFont("${firstRow[3]}\n", 0)

        for (i in 1 until table.size) {
            val rowItem = table[i]
            if (rowItem.size < 4) continue
            // Row 0 is the header and prints in normal font; rows with fewer than four cells are
            // skipped, and every other later row prints its first cell
            // as its own large-font line, then the remaining three cells as a 3-column row in font
            // style 17.
            val drop = rowItem.drop(1).toTypedArray()
            // drop holds cells 1 onward, but only its first three are printed, so cells beyond the
            // fourth are ignored.
            printText(printer, rowItem[0], Align.left, Fontsize.large, Bold.normal)
            errorLog { "drop->${drop.size}" }
            printer.setAbsoluteHorizontal(arrayColumn3[0])
            printer.printStringWithFont(getStrMaybeNextLine(drop[0]), 17)
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            printer.printStringWithFont(drop[1], 17)
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            printer.printStringWithFont("${drop[2]}\n", 17)
        }
    }

    fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ) {
        if (text == null) return
        // Alignment codes are 0 left, 1 center, 2 right; null or any other value means left.
        val align2 = when (align) {
            Align.right -> 2
            Align.center -> 1
            else -> 0
        }
        val font2 = when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
        // 8 is the bold flag passed to printText, 0 means normal.
        val isBold = if (bold == Bold.bold) 8 else 0
        // A newline is appended, so every call ends its own line.
        instance.printText("$text\n", align2, isBold, font2)
    }


    private fun getStrMaybeNextLine(
        str: String,
        singleLineMaxCharNum: Int = 8
    ): String {
        // Lines starting with "备注" or "整单备注" bypass wrapping and print unchanged; all others go
        // through StrUtil.getStrLines with the given character width.
        return if (str.startsWith("备注") || str.startsWith("整单备注"))
            str
        else
            StrUtil.getStrLines(str, singleLineMaxCharNum)
    }

    private fun checkPrinterStatus(
        instance: ZqPosPrinter?,
        onCheck: ICheckPrinterStatus
    ) {
        // Each failure is reported once and returns, so onSuccess and onFailure are never both
        // called.
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_404)
            return
        }
        if (!instance.isConnected()) {
            onCheck.onFailure(OutputStatus.ERROR_NOT_CONNECT)
            return
        }

        // Only codes 16 and 32 become failures; any other code counts as success. Example: 32 maps
        // to ERROR_PAPER_EMPTY and goes to onFailure.
        val status = statusTransform(instance.getStatus(4000), OutputStatus.SUCCESS)
        if (status == OutputStatus.SUCCESS) {
            onCheck.onSuccess()
        } else {
            onCheck.onFailure(status)
        }
    }

    private fun statusTransform(status: Int, defVal: OutputStatus): OutputStatus {
        // Matching is by exact value, so a code of 48 falls to defVal.
        return when (status) {
            16 -> OutputStatus.ERROR_COVER_OPEN //开盖
            32 -> OutputStatus.ERROR_PAPER_EMPTY //缺纸
            else -> defVal
        }
    }
}

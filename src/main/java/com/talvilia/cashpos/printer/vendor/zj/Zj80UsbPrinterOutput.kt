/*
 * Converts the items of a PrintBuilder into commands on an XYFixedPrinter wrapped around the
 * POSPrinter instance, then sends them together. doPrint drives doRealPrint, which dispatches each
 * item by type to text, table, bitmap, QR, barcode, feed and cut calls. Tables go through
 * printTable, which places cells at fixed horizontal offsets and wraps long cells with
 * getStrMaybeNextLine. The isFirstLine flag persists across doPrint calls, so a leading feed is
 * added before the first text item after construction or after a CUT. Status checks before and
 * after printing are handed to a new Xy80PrinterStatusChecker each time.
 */
package com.talvilia.cashpos.printer.vendor.zj

import android.graphics.Bitmap
import android.graphics.Color
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.zj.utils.IPrinterStatusChecker
import com.talvilia.cashpos.printer.vendor.zj.utils.XYFixedPrinter
import com.talvilia.cashpos.printer.vendor.zj.utils.Xy80PrinterStatusChecker
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.regex.Pattern
import net.posprinter.POSPrinter

class Zj80UsbPrinterOutput : BasePrinterOutput<POSPrinter>() {
    private val lineStr = "------------------------------------------------\n"
    /**
     * True until the first TEXT item is printed, and set back to true by each CUT item.
     */
    private var isFirstLine = true

    /**
     * Horizontal start positions for each cell, keyed by column count, used at normal and middle
     * font; printTable skips any row whose size has no key here.
     */
    private val offsetSmallMap = hashMapOf(
            2 to arrayOf(0, 455),
            3 to arrayOf(0, 325, 455),
            4 to arrayOf(0, 260, 355, 455)
    );

    /**
     * Start positions of the four header cells in the large-font dish table.
     */
    private val arrayColumn4 = arrayOf(0, 150, 300, 455);
    /**
     * Start positions of the three values printed after the dish name in each large-font dish row.
     */
    private val arrayColumn3 = arrayOf(150, 300, 455);

    /**
     * Large-font offsets; four-cell large rows print only when the first row has four cells, via
     * printLargeDishTable, and otherwise find no entry here and are skipped.
     */
    private val offsetLargeMap = hashMapOf(
            2 to arrayOf(0, 500),
            3 to arrayOf(0, 325, 500)
    );


    override fun doPrint(printBuilder: PrintBuilder) {
        // Throws NullPointerException when no printer instance is set, before any command is
        // issued.
        doRealPrint(printerInstance!!,printBuilder)
    }

    /**
     * A new checker is created for every check, so the before-print and after-print checks do not
     * share a checker object.
     */
    private fun createChecker() : IPrinterStatusChecker{
        return Xy80PrinterStatusChecker()
    }

    override fun preCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusBeforePrint(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
        createChecker().checkStatusAfterPrint(instance, onCheck)
    }

    private fun doRealPrint(instancePrinter : POSPrinter, printBuilder: PrintBuilder){
        // Commands for every item go through this one wrapper, and send is called once after the
        // loop.
        val instance = XYFixedPrinter(instancePrinter);
        printBuilder.forEach {
            when (it.type) {
                PrintType.LINE -> {
                    instance.printString(lineStr)
                }
                PrintType.EMPTY_LINE -> {
                    instance.feedLine()
                }
                PrintType.TEXT -> {
                    // One extra feed precedes the first text item since construction or the last
                    // CUT; LINE, table and bitmap items do not clear the flag.
                    if (isFirstLine) {
                        instance.feedLine()
                        isFirstLine = false
                    }
                    printText(instance,it.text, align = it.align, fontSize = it.fontSize, bold = it.bold)
                }

                PrintType.TABLE -> printTable(instance, it.table, fontSize = it.fontSize)
                PrintType.BITMAP -> {
                    if(it.bitmap != null){
                        instance.feedLine()
                        // Each bitmap is preceded by a feed; a null bitmap produces nothing.
                        instance.printBitmap((it.bitmap!!), 1, 384)
                    }
                }
                PrintType.QRCODE -> {
                    if (it.barcode != null) {
                        // The QR code is rendered as a 230 by 230 bitmap and printed through the
                        // same call as BITMAP items, without the leading feed.
                        val bitmapQr = createQrCodeBitmap(it.barcode!!, 230)
                        instance.printBitmap(bitmapQr, 1, 384)
                    }
                }
                PrintType.BARCODE ->{
                    instance.printOneCode(it.onecode, 1)
                }
                PrintType.CUT -> {
                    instance.cutHalfAndFeed(1)
                    // Re-arms the leading feed so the next text item after a cut starts with a
                    // feed.
                    isFirstLine = true
                }
                else -> {

                }

            }
        }

        // A failure while sending is only printed as a stack trace, so doPrint returns normally
        // and callers see no error.
        try {
            instance.send();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }


    /**
     * Maps font size to the value passed to printTextSize: large gives 17, middle 1, null or
     * anything else 0; printText repeats the same mapping inline.
     */
    private fun getTextSizeByFont(fontSize: Fontsize?): Int {
        if (fontSize == null) {
            return 0
        }
        return when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
    }


    private fun printTable(instance: XYFixedPrinter, table: List<Array<String>>? = null, fontSize: Fontsize?) {
        if(table == null || table.isEmpty())
            return
        // Only the first row decides the layout: large font with four cells there sends the whole
        // table, header included, to printLargeDishTable.
        if(fontSize == Fontsize.large && table[0].size == 4){
            debugLog { "80小票打印大字号菜品信息" }
            printLargeDishTable(instance,table)
            return
        }

        for (array in table) {
            LogUtils.e("表格几列:" + array.size)
            // The offset maps only contain 2, 3 or 4 columns, and large font only 2 or 3. Any
            // other row width is skipped, and later rows are still printed.
            val offsetArray = if (fontSize == Fontsize.large) offsetLargeMap[array.size] else offsetSmallMap[array.size]
            if (offsetArray == null) {
                LogUtils.e("不支持的表格列数打印")
                continue
            }

            when (array.size) {
                1 -> {

                }
                2 -> {
                    // Two-column rows are laid out by TableUtils for width 80 instead of by the
                    // offset map, and middle font counts as large for that layout.
                    val large = fontSize == Fontsize.large || fontSize == Fontsize.middle
                    instance.printTextSize(TableUtils.getInstance()
                            .printTwoColum(80, array[0], array[1], large, PrinterBrand.XY.key), getTextSizeByFont(fontSize))

                }
                3 -> {
                    for ((index, value) in array.withIndex()) {
                        // Each cell is moved to its absolute offset before printing; at normal
                        // size the three starts are 0, 325 and 455.
                        instance.setAbsoluteHorizontal(offsetArray[index])
                        instance.printTextSize(getStrMaybeNextLine(value, fontSize, array.size), getTextSizeByFont(fontSize))
                    }
                }
                4 -> {
                    for ((index, value) in array.withIndex()) {
                        instance.setAbsoluteHorizontal(offsetArray[index])
                        instance.printTextSize(getStrMaybeNextLine(value, fontSize, array.size), getTextSizeByFont(fontSize))
                    }
                }
                else -> LogUtils.e("不支持" + array.size + "列打印")
            }
            // Every row with a supported column count ends with a line feed.
            instance.feedLine()
        }
    }

    /**
     * Expects the first row to be a four-cell header and every later row to hold at least four
     * cells: the dish name and three further values.
     */
    private fun printLargeDishTable(instance: XYFixedPrinter, table: List<Array<String>>? = null) {
        //菜品名称

        val titleList = table!![0]
        instance.setAbsoluteHorizontal(arrayColumn4[0])
        instance.printStringWithFont(getStrMaybeNextLine(titleList[0], Fontsize.large, 4), 0)
        instance.setAbsoluteHorizontal(arrayColumn4[1])
        instance.printStringWithFont(getStrMaybeNextLine(titleList[1], Fontsize.large, 4), 0)
        instance.setAbsoluteHorizontal(arrayColumn4[2])
        // A third header cell longer than six characters gets a trailing space before wrapping.
        instance.printStringWithFont(getStrMaybeNextLine(if (titleList[2].length > 6) titleList[2] + " " else titleList[2], Fontsize.large, 4), 0)
        instance.setAbsoluteHorizontal(arrayColumn4[3])
        // The newline on the last header cell ends the header line before the dish rows begin.
        instance.printStringWithFont(getStrMaybeNextLine(titleList[3] + "\n", Fontsize.large, 4), 0)



        for (index in 1 until table.size) {
            val dishList = table[index]

            // The dish name is printed on its own left-aligned large line, ahead of the other
            // values.
            printText(instance, dishList[0], align = Align.left, fontSize = Fontsize.large, bold = Bold.normal)

            // Dropping the name moves the remaining cells to indexes 0 to 2, matching
            // arrayColumn3.
            val dishInfoList = dishList.drop(1).toTypedArray()
            errorLog { "drop->${dishInfoList.size}"  }

            instance.setAbsoluteHorizontal(arrayColumn3[0])
            // Only this first value is wrapped, at 8 or 9 characters per piece because the font is
            // large; the other two print as they are, and the last carries the newline that ends
            // the row.
            instance.printStringWithFont(getStrMaybeNextLine(dishInfoList[0], Fontsize.large, 3), 17)
            instance.setAbsoluteHorizontal(arrayColumn3[1])
            instance.printStringWithFont(dishInfoList[1], 17)
            instance.setAbsoluteHorizontal(arrayColumn3[2])
            instance.printStringWithFont(dishInfoList[2] + "\n", 17)

        }
    }
    /**
     * Null text prints nothing; otherwise alignment maps to 0, 1 or 2 and bold to 8 or 0, and a
     * newline is appended so each call ends its line.
     */
    private fun printText(instance: XYFixedPrinter, text: String?, align: Align? = null, fontSize: Fontsize? = null, bold: Bold? = null) {
        if (text == null) {
            return
        }
        val alignTransfer = when (align) {
            Align.left -> 0
            Align.center -> 1
            Align.right -> 2
            else -> 0
        }
        val textSize = when (fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }

        val boldSize = when (bold) {
            Bold.bold -> 8
            else -> 0
        }
        instance.printText(text + "\n", alignTransfer, boldSize, textSize)
    }

    /**
     * Splits a cell into fixed-length pieces joined by newlines, counting characters rather than
     * printed width.
     */
    private fun getStrMaybeNextLine(str: String, fontSize: Fontsize?, columnCount: Int): String {
        // At non-large font, cells of 15 or fewer characters in rows of up to three columns come
        // back untouched.
        if (fontSize == Fontsize.large || columnCount > 3 || str.length > 15) {
            LogUtils.e("是否需要换行:" + str)
            // Strings starting with a dash divider or one of the remark prefixes are returned
            // unwrapped.
            if (str.startsWith("---") || str.startsWith("---备注") || str.startsWith("备注") || str.startsWith("整单备注")) {
                return str
            }
            // Counts characters in the CJK range U+4E00 to U+9FA5; only the large-font limit uses
            // this count.
            val pa = Pattern.compile("[\u4E00-\u9FA5]")
            val array = str.toCharArray()
            var num = 0
            for (c in array) {
                if (pa.matcher(c.toString()).matches()) {
                    num++
                }
            }

            // Characters per piece: large font 8, four columns 10, otherwise 15; large font with
            // fewer than eight CJK characters allows 9.
            var per = if (fontSize == Fontsize.large) 8 else if (columnCount == 4) 10 else 15

            if(fontSize == Fontsize.large){
                if(num < 8){
                    per = 9
                }
            }

            var result = ""
            var content = str
            // Example: a 20-character ASCII cell in a three-column normal row splits into 15
            // characters, a newline, then the last 5; at large font with no CJK it would split 9,
            // 9 and 2.
            while (content.length > per) {
                val substring = content.substring(0, per)
                result += "$substring\n"
                content = content.substring(per, content.length)
            }
            return result + content
        }
        return str
    }

    /**
     * Encodes the text with ZXing into a size by size module matrix and copies each cell into a
     * same-size RGB_565 bitmap, black for set modules and white otherwise; an encoding failure is
     * not caught here and leaves doRealPrint before send runs.
     */
    private fun createQrCodeBitmap(qrCodeStr: String, size : Int): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        val bitMatrix = qrCodeWriter.encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                if (bitMatrix.get(x, y)) {
                    bmp.setPixel(x, y, Color.BLACK)
                } else {
                    bmp.setPixel(x, y, Color.WHITE)
                }
            }
        }
        return bmp
    }
}

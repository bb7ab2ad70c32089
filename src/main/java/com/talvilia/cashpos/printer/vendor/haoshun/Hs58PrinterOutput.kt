/*
 * Renders a PrintBuilder's items on an XyPosPrinter through a single XYFixedPrinter wrapper. Each
 * item type becomes printer calls, and one send() follows the loop. Status checks before and after
 * printing both delegate to XyCommon.checkPrinterStatus. Table rows are laid out by jumping to
 * fixed absolute horizontal offsets for each column. A large-font table whose first header cell is
 * 菜品 takes a separate layout that prints each dish name on its own line above its other columns.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import android.graphics.Bitmap
import android.graphics.Color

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
import com.talvilia.cashpos.printer.vendor.haoshun.utils.XYFixedPrinter
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import net.posprinter.POSPrinter

import xy.posprinter.XyCommon
import xy.posprinter.XyPosPrinter

internal class Hs58PrinterOutput : BasePrinterOutput<XyPosPrinter>() {

    val lineStr = "--------------------------------\n"

    /**
     * Absolute horizontal start offsets, one per column, for 2-, 3- and 4-column rows. These
     * arrays are passed to setAbsoluteHorizontal before each cell is printed.
     */
    private val arrayColumn2 = arrayOf(0, 270)
    private val arrayColumn3 = arrayOf(0, 140, 280)
    private val arrayColumn4 = arrayOf(0, 130, 200, 290)

    override fun doPrint(printBuilder: PrintBuilder) {
        // Precondition: the printer instance is non-null and is a POSPrinter. Otherwise the !! or
        // the cast throws before anything is printed.
        val instance = getPrinterInstance()!! as POSPrinter
        doRealPrint(instance, printBuilder)
    }

    override fun preCheckPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkPrinterStatus(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: XyPosPrinter?, onCheck: ICheckPrinterStatus) {
       XyCommon.checkPrinterStatus(instance, onCheck)
    }

    //打印数据
    private fun doRealPrint(
        instancePrinter: POSPrinter,
        printBuilder: PrintBuilder
    ) {
        // Every item is written through this one wrapper, and the single send() after the loop
        // comes only once all items are processed.
        val printer = XYFixedPrinter(instancePrinter)
        printBuilder.forEach { item ->
            when (item.type) {
                PrintItem.PrintType.LINE -> {
                    printer.printString(lineStr)
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printer.feedLine()
                }
                PrintItem.PrintType.TEXT ->{
                    printText(printer,item.text,item.align,item.fontSize,item.bold)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(printer, item.table,item.fontSize)
                }
                PrintItem.PrintType.BITMAP -> {
                    // A null bitmap skips the item entirely, including the leading feed line.
                    item.bitmap?.let {
                        printer.feedLine()
                        printer.printBitmap(it, 1, 384)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    // The QR bitmap is built at 284 by 284 pixels, and the same 284 is passed as
                    // the print width. A null barcode string throws here.
                    printer.printBitmap(
                        createQrCodeBitmap(item.barcode!!, 284),
                        1,
                        284
                    )
                }
                PrintItem.PrintType.BARCODE -> {
                    printer.printOneCode(item.onecode, 1)
                }
                PrintItem.PrintType.CUT -> {
                    // Feeds three lines so the last content clears the cutter before the half cut.
                    printer.feedLine(3)
                    printer.cutHalfAndFeed(1)
                }
                else -> {
                }
            }
        }
        printer.send()
    }


    /**
     * Copies the ZXing bit matrix into an RGB_565 bitmap one pixel at a time, painting set modules
     * black and all others white. The loop reads only the top-left size by size area of the
     * matrix.
     */
    fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix = writer.encode(
            qrCodeStr,
            BarcodeFormat.QR_CODE, size, size
        )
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

    fun printTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null,
        fontSize:Fontsize?
    ){
        // A null or empty table prints nothing.
        if(null==table||table.isEmpty()) return
        //打印大字号菜品小票
        if(fontSize==Fontsize.large
            &&table[0].size==4
            &&table[0][0]=="菜品") {
            debugLog { "58小票打印大字号菜品信息" }
            printLargeDishTable(printer,table)
            return
        }
        // Wrap width for the first column of 4-column rows: 8 characters at large size, 10 at any
        // other size.
        val schedule =if (fontSize==Fontsize.large) 8 else 10
        val fontFlag = when(fontSize){
            // 1 or 16 equals 17, the same flag value printLargeDishTable uses for dish detail
            // rows.
            Fontsize.large -> 1 or 16
            Fontsize.middle -> 1
            else -> 0
        }
        for (row in table) {
            // Rows with a column count other than 2, 3 or 4 are skipped without output. Only the
            // last cell of a row appends a newline, so every cell before it stays on the same
            // printed line.
            when (row.size) {
                2 -> {
                    //打印第一列
                    printer.setAbsoluteHorizontal(arrayColumn2[0])
                    // The first column wraps after 18 characters in 2-column rows and after 10 in
                    // 3-column rows. Remark texts are exempt from wrapping.
                    printer.printStringWithFont(getStrMaybeNextLine(row[0],18), fontFlag)
                    //打印第二列
                    printer.setAbsoluteHorizontal(arrayColumn2[1])
                    printer.printStringWithFont(row[1]+"\n", fontFlag)
                }
                3 -> {
                    //打印第一列
                    printer.setAbsoluteHorizontal(arrayColumn3[0])
                    printer.printStringWithFont(getStrMaybeNextLine(row[0],10), fontFlag)
                    //打印第二列
                    printer.setAbsoluteHorizontal(arrayColumn3[1])
                    printer.printStringWithFont(row[1], fontFlag)
                    //打印第三列
                    printer.setAbsoluteHorizontal(arrayColumn3[2])
                    printer.printStringWithFont(row[2]+"\n", fontFlag)
                }
                4 -> {
                    //打印第一列
                    printer.setAbsoluteHorizontal(arrayColumn4[0])
                    printer.printStringWithFont(getStrMaybeNextLine(row[0],schedule), fontFlag)
                    //打印第二列
                    printer.setAbsoluteHorizontal(arrayColumn4[1])
                    printer.printStringWithFont(row[1], fontFlag)
                    //打印第三列
                    printer.setAbsoluteHorizontal(arrayColumn4[2])
                    // A third-column value longer than 6 characters gets a trailing space, so it
                    // does not run straight into the fourth column.
                    printer.printStringWithFont(if (row[2].length > 6) row[2] + " " else row[2], fontFlag)
                    //打印第四列
                    printer.setAbsoluteHorizontal(arrayColumn4[3])
                    printer.printStringWithFont(row[3]+"\n", fontFlag)
                }
            }
        }
    }

    /**
     * The header row prints at font flag 0 on the 4-column offsets. Each later row prints its
     * first cell as a large left-aligned text line, then its next three cells on the 3-column
     * offsets at flag 17. Each data row needs at least 4 cells, or indexing into drop throws.
     */
    private fun printLargeDishTable(
        printer: XYFixedPrinter,
        table: List<Array<String>>? = null
    ){
        val fontFlag = 0
        //打印第一列
        val row = table!![0]
        printer.setAbsoluteHorizontal(arrayColumn4[0])
        printer.printStringWithFont(getStrMaybeNextLine(row[0]), fontFlag)
        //打印第二列
        printer.setAbsoluteHorizontal(arrayColumn4[1])
        printer.printStringWithFont(row[1], fontFlag)
        //打印第三列
        printer.setAbsoluteHorizontal(arrayColumn4[2])
        printer.printStringWithFont(if (row[2].length > 6) row[2] + " " else row[2], fontFlag)
        //打印第四列
        printer.setAbsoluteHorizontal(arrayColumn4[3])
        printer.printStringWithFont(row[3]+"\n", fontFlag)

        for (index in 1 until table.size) {
            val ss = table[index]
            //打印菜单名称
            printText(printer,ss[0] ,Align.left, Fontsize.large, Bold.normal)
            // Drops the dish name already printed above, so drop holds the remaining columns.
            val drop = ss.drop(1).toTypedArray()
            errorLog { "drop->${drop.size}" }
            //打印第一列
            printer.setAbsoluteHorizontal(arrayColumn3[0])
            printer.printStringWithFont(getStrMaybeNextLine(drop[0]), 17)
            //打印第二列
            printer.setAbsoluteHorizontal(arrayColumn3[1])
            printer.printStringWithFont(drop[1], 17)
            //打印第三列
            printer.setAbsoluteHorizontal(arrayColumn3[2])
            printer.printStringWithFont(drop[2]+"\n", 17)
        }
    }

    fun printText(
        instance: XYFixedPrinter,
        text: String?,
        align: Align? = null,
        fontSize: Fontsize? = null,
        bold: Bold? = null
    ) {
        // Null text prints nothing. Otherwise a newline is appended, so each call ends its own
        // printed line.
        if (text==null) return
        // A null or unrecognised align, size or bold value falls back to 0 in each of these
        // mappings.
        val xyAlign = when (align) {
            Align.left -> 0
            Align.center -> 1
            Align.right -> 2
            else -> 0
        }
        val fontSizeFlag = when (fontSize) {
            Fontsize.normal -> 0
            Fontsize.middle -> 1
            Fontsize.large -> 1 or 16
            else -> 0
        }
        val wordZoom = if (bold == Bold.bold) 8 else 0
        instance.printText(
            text + "\n",
            xyAlign,
            wordZoom,
            fontSizeFlag
        )
    }


    /**
     * Texts starting with 备注 or 整单备注 are returned unchanged and never wrapped. Both prefixes are
     * needed because 整单备注 does not start with 备注. Every other text is split by StrUtil.getStrLines
     * at the given width, which defaults to 8.
     */
    private fun getStrMaybeNextLine(str:String,singleLineMaxCharNum:Int=8):String{
        return if(str.startsWith("备注")||str.startsWith("整单备注")) str else StrUtil.getStrLines(str,singleLineMaxCharNum)
    }

}

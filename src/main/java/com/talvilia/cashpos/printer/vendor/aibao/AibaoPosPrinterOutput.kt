/*
 * Sends each item of a PrintBuilder to an AibaoPosPrinter as text, table, bitmap, QR code,
 * barcode, feed or cut calls. Alignment, bold and size codes are chosen per item, and tables are
 * laid out using a Config chosen by paper width. Before printing, the printer's raw status is
 * mapped through AibaoStatusTransformer and the result is reported to an ICheckPrinterStatus
 * callback. The Usb subclasses fix the Config to the 58 or 80 width, and their after-print check
 * always reports success.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import net.posprinter.POSPrinter
import timber.log.Timber

/**
 * 爱宝品牌打印输出
 */
sealed class AibaoPosPrinterOutput(val config: Config) : BasePrinterOutput<AibaoPosPrinter>() {

    /**
     * charInLine is the character count per line and drives the equal-width column fallback.
     * lineStr and lineFont are passed as the text and bold arguments when printing LINE items.
     * tableColumnWidths gives preset column widths, keyed by width ratio and column count.
     */
    sealed class Config(
        val charInLine: Int,
        val lineStr: String,
        val lineFont: Int,
        val tableColumnWidths: Map<TableColumKey, IntArray>,
    ) {

        /**
         * Every width array here adds up to the 32 characters per line, for example 11+7+7+7 for a
         * four-column table at normal width.
         */
        object W58 : Config(
            32,
            "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n", 8,
            mapOf(
                TableColumKey(1, 2) to intArrayOf(25, 7),
                TableColumKey(1, 3) to intArrayOf(20, 5, 7),
                TableColumKey(1, 4) to intArrayOf(11, 7, 7, 7),
                TableColumKey(2, 2) to intArrayOf(26, 6),
                TableColumKey(2, 3) to intArrayOf(12, 10, 10),
                TableColumKey(2, 4) to intArrayOf(14, 6, 6, 6)
            )
        )

        /**
         * Every width array here adds up to 48, for example 14+10+10+14 for four double-width
         * columns.
         */
        object W80 : Config(
            48,
            "------------------------------------------------\n", 0,
            mapOf(
                TableColumKey(1, 2) to intArrayOf(40, 8),
                TableColumKey(1, 3) to intArrayOf(32, 8, 8),
                TableColumKey(1, 4) to intArrayOf(24, 8, 8, 8),
                TableColumKey(2, 2) to intArrayOf(42, 6),
                TableColumKey(2, 3) to intArrayOf(24, 12, 12),
                TableColumKey(2, 4) to intArrayOf(14, 10, 10, 14)
            )
        )

    }

    /**
     * textWithRadio is 2 when the font is double width and 1 otherwise; columnColumSize is the
     * number of cells in the table's first row.
     */
    data class TableColumKey(val textWithRadio: Int, val columnColumSize: Int)

    /**
     * The status check reports through onCheck, then the 500 ms pause runs whatever the result; an
     * interruption during the pause is ignored.
     */
    override fun preCheckPrinterStatus(instance: AibaoPosPrinter?, onCheck: ICheckPrinterStatus) {
        Log.i(TAG, "[preCheckPrinterStatus] instance = $instance, onCheck = $onCheck")
        checkPrinterStatus(instance, onCheck)
        try {
            Thread.sleep(500)
        }catch (e: InterruptedException) {
        }
    }

    override fun doPrint(printBuilder: PrintBuilder) {
        // With no printer instance nothing is printed, but the one-second pause below still runs.
        this.printerInstance?.let { printer ->
            printBuilder.forEach { item ->
                when (item.type) {
                    PrintItem.PrintType.LINE -> doPrintItemLine(printer)
                    PrintItem.PrintType.EMPTY_LINE -> doPrintItemEmptyLine(printer)
                    PrintItem.PrintType.TEXT -> doPrintItemText(printer, item)
                    PrintItem.PrintType.TABLE -> doPrintItemTable(printer, item)
                    PrintItem.PrintType.BITMAP -> doPrintItemBitmap(printer, item)
                    PrintItem.PrintType.CUT -> doPrintItemCut(printer)
                    PrintItem.PrintType.QRCODE -> doPrintItemQrCode(printer, item)
                    PrintItem.PrintType.BARCODE -> doPrintItemOneCode(printer, item)
                    else -> printer.printString("${item}\n")
                }
            }
        }
        try {
            Thread.sleep(1000)
        }catch (e: InterruptedException) {
        }
    }

    private fun doPrintItemTable(printer: AibaoPosPrinter, item: PrintItem) {
        // Two-column rows are printed first, each in its own call with no bold and left alignment;
        // all other rows are gathered into one AibaoTable and printed together afterwards.
        val table = item.table ?: return
        // 8: bold, 0: default
        val bold = if (item.bold == Bold.bold) POSPrinter.FNT_BOLD else 0
        // 17: double width and height, 1: double height, 0: default
        val fontSize = if (config is Config.W80) {
            // Size codes only apply on 80 mm paper, so on 58 mm the ratio below is always 1.
            when(item.fontSize) {
                Fontsize.large -> 17
                Fontsize.middle -> 1
                else -> 0
            }
        } else 0
        // The column count comes from the first row only; an empty table, or one whose first row
        // is empty, prints nothing.
        val columnSize = table.firstOrNull()?.size ?: 0
        if (columnSize <= 0) return
        table.forEach { row ->
            if (row.size == 2) {
                val isBig = item.fontSize == Fontsize.large
                printer.printText(
                    TableUtils.getInstance().printTwoColum(
                        if (config is Config.W80) 80 else 58,
                        row[0], row[1], isBig, PrinterBrand.AIBAO.key
                    ),
                    0, 0, fontSize
                )
            }
        }
        // double-width text takes two columns per character
        val textWithRadio = if ((fontSize and 0x10) == 0x10) 2 else 1
        // Example: on W80 with large text, 17 and 0x10 is 0x10, so the ratio is 2 and the key (2,
        // 4) gives 14, 10, 10, 14. A key with no preset, such as five columns at ratio 1, falls
        // back to 48 / 5 = 9 characters per column.
        val table2 = config.tableColumnWidths[TableColumKey(textWithRadio, columnSize)]?.let {
            AibaoTable(it, textWithRadio)
        } ?: AibaoTable(IntArray(columnSize) { config.charInLine / columnSize }, textWithRadio)
        table.forEach { if (it.size != 2) {
                table2.addRow(it)
            }
        }
        // On the A_5890 the cell separator is one space per width unit, so at ratio 2 it is two
        // spaces.
        val split = if (AibaoDevice.A_5890 == printer.device) {
            StringBuilder().apply { repeat(textWithRadio) { append(' ') } }.toString()
        } else " "
        printer.printText(table2.formatStr(split), 0, bold, fontSize)
    }

    private fun doPrintItemLine(printer: POSPrinter) {
        // Align code 1 centres the rule; lineFont is 8 (bold) on 58 mm and 0 on 80 mm.
        printer.printText(config.lineStr, 1, config.lineFont, 0)
    }

    private fun doPrintItemEmptyLine(printer: POSPrinter) {
        printer.feedLine()
    }

    private fun doPrintItemText(printer: POSPrinter, item: PrintItem) {
        val align: Int
        val bold: Int
        val fontSize: Int
        var text = item.text ?: return
        // Both a null text and an empty string return without printing.
        if (StrUtil.isNullOrEmpty(text)) return
        // 0: left, 1: center, 2: right
        align = when (item.align) {
            Align.center -> 1
            Align.right -> 2
            else -> 0
        }
        fontSize = when (item.fontSize) {
            Fontsize.large -> 17
            Fontsize.middle -> 1
            else -> 0
        }
        bold = if (item.bold == Bold.bold) POSPrinter.FNT_BOLD else 0
        // A newline is appended so that each text item ends its own line.
        text += "\n"
        printer.printText(text, align, bold, fontSize)
    }

    private fun doPrintItemBitmap(printer: POSPrinter, item: PrintItem) {
        val file = item.bitmapFile ?: run {
            Timber.w("[doPrintItemBitmap] file is null")
            return
        }
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // The bitmap is centred at width 384. Decode or print errors are only logged, and the
            // bitmap is recycled in finally on both paths.
            printer.printBitmap(bitmap, 1, 384)
        }catch (e: Exception) {
            e.printStackTrace()
        }finally {
            bitmap?.recycle()
        }
    }

    private fun doPrintItemCut(printer: POSPrinter) { // 走纸 然后切纸
        //             走纸
        printer.feedLine(4)
        //             切纸
        printer.cutHalfAndFeed(1)
    }

    /**
     * A missing or empty barcode string prints nothing; otherwise a 300-pixel QR image is printed
     * centred at width 300 and then freed.
     */
    private fun doPrintItemQrCode(printer: POSPrinter, item: PrintItem) {
        val str = item.barcode?.takeIf { !it.isNullOrEmpty() } ?: return
        val bitmap = createQrCodeBitmap(str, 300)
        printer.printBitmap(bitmap, 1, 300)
        bitmap.recycle()
    }

    private fun doPrintItemOneCode(printer: POSPrinter, item: PrintItem) {
        // The onecode value is appended after the "{B" prefix, and the numeric arguments are
        // passed to printBarCode as they stand.
        printer.printBarCode("{B" + item.onecode, 73, 2, 60, 1, 0)
    }

    private fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        // QRCodeWriter scales the code's modules to fill the requested size, so each true matrix
        // cell becomes one black pixel and every other cell a white one.
        val matrix = QRCodeWriter().encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                if (matrix[x, y]) {
                    bitmap.setPixel(x, y, Color.BLACK)
                } else {
                    bitmap.setPixel(x, y, Color.WHITE)
                }
            }
        }
        return bitmap
    }

    private fun checkPrinterStatus(instance: AibaoPosPrinter?, onCheck: ICheckPrinterStatus) {
        // The checks run in order: a missing instance gives ERROR_404, no connection gives
        // ERROR_NOT_CONNECT, and otherwise a status read with a 2000 timeout is mapped with
        // SUCCESS as the default.
        instance ?: run {
            Timber.w("[checkPrinterStatus] instance is null")
            onCheck.onFailure(OutputStatus.ERROR_404)
            return
        }
        if (!instance.isConnected()) {
            Timber.w("[checkPrinterStatus] instance not connected")
            onCheck.onFailure(OutputStatus.ERROR_NOT_CONNECT)
            return
        }

        val status = instance.getStatus(2000)
        Timber.i("[receive] status = $status")
        val output = AibaoStatusTransformer.transform(instance.device, status, OutputStatus.SUCCESS)
        if (OutputStatus.SUCCESS == output) {
            onCheck.onSuccess()
        } else {
            onCheck.onFailure(output)
        }
    }

    abstract class Usb(config: Config) : AibaoPosPrinterOutput(config) {

        /**
         * USB outputs skip the post-print status read and always report success.
         */
        override fun afterCheckPrinterStatus(instance: AibaoPosPrinter?, onCheck: ICheckPrinterStatus) {
            onCheck.onSuccess()
        }

        class W58 : Usb(Config.W58)
        class W80 : Usb(Config.W80)
    }

    companion object {
        private const val TAG = "AibaoPosPrinterOutput"
    }

}

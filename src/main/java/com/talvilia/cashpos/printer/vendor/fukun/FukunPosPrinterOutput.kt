/*
 * Turns each item of a PrintBuilder into calls on a POSPrinter-based Fukun printer. doPrint gets
 * the instance from the base class, then hands each item to a helper chosen by its type. The
 * helpers map Align, Bold and Fontsize to the numeric codes that printText takes, lay tables out
 * with FukunTable, and render QR codes to bitmaps with ZXing. Status checks report to an
 * ICheckPrinterStatus callback instead of returning a value. The W58 and W80 Config objects hold
 * the characters per line, the separator line and the table column layouts for each paper width.
 */
package com.talvilia.cashpos.printer.vendor.fukun

import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import net.posprinter.POSPrinter
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The Config is fixed by each concrete subclass and sets the line width, the separator and whether
 * table text may be enlarged.
 */
abstract class FukunPosPrinterOutput(val config: Config) : BasePrinterOutput<FukunPosPrinter>() {

    companion object {
        private const val TAG = "FukunPosPrinterOutput"
    }


    /**
     * 检查打印机状态
     */
    public override fun preCheckPrinterStatus(
        instance: FukunPosPrinter?,
        onCheck: ICheckPrinterStatus
    ) {
        Timber.i("[preCheckPrinterStatus] instance = $instance, onCheck = $onCheck, ${Thread.currentThread()}")
        // The result comes only through onCheck; for a connected printer it arrives from the
        // printerStatus callback, not before this returns.
        checkPrinterStatus(instance, onCheck)
    }

    /**
     *  执行打印
     */
    public override fun doPrint(printBuilder: PrintBuilder) {
        Timber.i("[doPrint] printBuilder = $printBuilder, ${Thread.currentThread()}")

        val printerInstance = getPrinterInstance()
        // With no instance the whole builder is dropped: nothing is printed and nothing is
        // reported.
        if (printerInstance == null) {
            return
        }
        // Items go to the printer one at a time in builder order.
        printBuilder.forEach { item ->
            when (item.type) {
                PrintItem.PrintType.LINE -> doPrintItemLine(printerInstance)
                PrintItem.PrintType.EMPTY_LINE -> doPrintItemEmptyLine(printerInstance)
                PrintItem.PrintType.TEXT -> doPrintItemText(printerInstance, item)
                PrintItem.PrintType.TABLE -> doPrintItemTable(printerInstance, item)
                PrintItem.PrintType.BITMAP -> doPrintItemBitmap(printerInstance, item)
                PrintItem.PrintType.CUT -> doPrintItemCut(printerInstance)
                PrintItem.PrintType.QRCODE -> doPrintItemQrCode(printerInstance, item)
                PrintItem.PrintType.BARCODE -> doPrintItemOneCode(printerInstance, item)
                else -> {
                    // Unhandled types print their toString followed by a newline.
                    printerInstance.printString("$item\n")
                }
            }
        }
    }

    /**
     * 打印表格
     */
    private fun doPrintItemTable(printer: FukunPosPrinter, item: PrintItem) {
        // An item without a table prints nothing.
        val table = item.table ?: return
        // 8: 粗体, 0: 默认
        val fontBold = if (item.bold == Bold.bold) {
            8
        } else {
            0
        }
        // 17: 倍高倍宽, 1: 倍高, 0: 默认
        val fontSize = if (config == Config.W80) {
            when (item.fontSize) {
                Fontsize.large -> {
                    17
                }
                Fontsize.middle -> {
                    1
                }
                else -> {
                    0
                }
            }
        } else {
            0
        }
        // The column count comes from the first row, so an empty table or an empty first row
        // prints nothing, and a later row of another size fails the check in FukunTable.addRow.
        val columnCount = table.firstOrNull()?.size ?: 0
        if (columnCount <= 0) {
            return
        }
        // 倍宽标志位
        val widthRadio = if (fontSize and 16 == 16) {
            2
        } else {
            1
        }
        // Example: W80 with large text and 3 columns looks up (2, 3) and gets [24, 12, 12];
        // FukunTable halves these to 12, 6 and 6 double-width characters.
        val tableColumnWidths = config.tableColumnWidths[TableColumKey(widthRadio, columnCount)]
        val fukunTable = if (tableColumnWidths != null) {
            FukunTable(tableColumnWidths, widthRadio)
        } else {
            // Without a preset the line is split evenly, e.g. W58 with 5 columns gives 32 / 5 = 6
            // units per column, and the remaining 2 units stay unused.
            FukunTable(
                IntArray(columnCount) { config.charInLine / columnCount },
                widthRadio
            )
        }

        table.forEach {
            fukunTable.addRow(it)
        }
        // The whole table goes out in one left-aligned printText call, with spaces as padding.
        printer.printText(
            fukunTable.formatStr(" "),
            0,
            fontBold,
            fontSize
        )
    }


    private fun doPrintItemLine(printer: POSPrinter) {
        // Centered separator; W58 passes lineFont 8 (bold) and W80 passes 0.
        printer.printText(
            config.lineStr,
            1,
            config.lineFont,
            0
        )
    }

    private fun doPrintItemEmptyLine(printer: POSPrinter) {
        printer.feedLine()
    }

    private fun doPrintItemText(printer: POSPrinter, item: PrintItem) {
        val text = item.text
        if (StrUtil.isNullOrEmpty(text)) {
            return
        }

        // 0: 左对齐, 1: 居中, 2: 右对齐
        val align = when (item.align) {
            Align.right -> 2
            Align.center -> 1
            else -> 0
        }

        // Unlike tables, text is enlarged on both paper widths.
        val fontSize = when (item.fontSize) {
            Fontsize.large -> {
                17
            }
            Fontsize.middle -> {
                1
            }
            else -> {
                0
            }
        }
        val bold = when (item.bold) {
            Bold.bold -> {
                8
            }
            else -> {
                0
            }
        }

        // The newline is appended so that each text item ends its own line.
        printer.printText(
            "$text\n",
            align,
            bold,
            fontSize
        )
    }

    private fun doPrintItemBitmap(printer: POSPrinter, item: PrintItem) {
        val file = item.bitmapFile
        if (file == null) {
            Timber.w("[doPrintItemBitmap] file is null")
            return
        }
        var bitmap: Bitmap? = null
        try {
            // Any decode or print exception is caught, so one bad image does not stop the
            // remaining items.
            bitmap = BitmapFactory.decodeFile(file.absolutePath)
            printer.printBitmap(bitmap, 1, 384)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the bitmap is released on both success and failure.
            bitmap?.recycle()
        }
    }

    private fun doPrintItemCut(printer: POSPrinter) {
        printer.feedLine(4)
        printer.cutHalfAndFeed(1)
    }

    private fun doPrintItemQrCode(printer: POSPrinter, item: PrintItem) {
        val qrCodeStr = item.barcode
        if (qrCodeStr.isNullOrEmpty()) {
            return
        }
        // The QR code is drawn at 300 by 300 pixels and printed centered; setAlignment(1) uses the
        // same code as centering in printText.
        val qrCodeBitmap = createQrCodeBitmap(qrCodeStr, 300)
        printer.setAlignment(1)
        printer.printBitmap(qrCodeBitmap, 1, 300)
        qrCodeBitmap.recycle()
    }

    /**
     * 一维码
     */
    private fun doPrintItemOneCode(printer: POSPrinter, item: PrintItem) {
        // This reads onecode, not the barcode field that QR items use; the other arguments are the
        // same for every barcode.
        printer.printBarCode("{B${item.onecode}", 73, 2, 60, 1, 0);
    }


    private fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        // Each BitMatrix cell becomes one pixel, true as black and false as white, which takes
        // size squared setPixel calls (90,000 for 300).
        val matrix = QRCodeWriter().encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        val image = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        (0 until size).forEach { x ->
            (0 until size).forEach { y ->
                if (matrix.get(x, y)) {
                    image.setPixel(x, y, Color.BLACK)
                } else {
                    image.setPixel(x, y, Color.WHITE)
                }
            }
        }
        return image
    }


    /**
     * 检查打印机状态
     */
    private fun checkPrinterStatus(
        instance: FukunPosPrinter?,
        onCheck: ICheckPrinterStatus
    ) {
        if (instance == null) {
            // A missing instance fails at once, before the callback returns.
            onCheck.onFailure(OutputStatus.ERROR_404)
            return
        }
        if (instance.isConnected().not()) {
            // A disconnected printer fails at once and starts a reconnect, but its status is not
            // queried; the caller has to check again later.
            onCheck.onFailure(OutputStatus.ERROR_NOT_CONNECT)
            instance.reconnect()
            return
        }

        instance.printerStatus(2, TimeUnit.SECONDS) {
            Timber.i("[receive] status = $it")
            // Only a status of exactly 32 counts as paper empty; every other value reports
            // success.
            if (it == 32) {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            } else {
                onCheck.onSuccess()
            }
        }


    }

    /**
     * USB variants report success from afterCheckPrinterStatus without querying the device.
     */
    abstract class Usb(config: Config): FukunPosPrinterOutput(config) {

        public override fun afterCheckPrinterStatus(
            instance: FukunPosPrinter?,
            onCheck: ICheckPrinterStatus
        ) {
            Timber.i("[afterCheckPrinterStatus] instance = $instance, onCheck = $onCheck, ${Thread.currentThread()}")
            onCheck.onSuccess()
        }

        class W58 : Usb(Config.W58)

        class W80 : Usb(Config.W80)
    }

    /**
     * tableColumnWidths are in normal-width character units, and every preset row adds up to
     * charInLine, for example 13+6+6+7 = 32 and 14+10+10+14 = 48.
     */
    abstract class Config(val charInLine: Int,
                          val lineStr: String,
                          val lineFont: Int,
                          val tableColumnWidths: Map<TableColumKey, IntArray>
    )  {

        object W58 : Config(
            32,
            "--------------------------------\n",
            8,
            mapOf(
                // 1 倍宽
                TableColumKey(1, 2) to intArrayOf(25, 7),
                TableColumKey(1, 3) to intArrayOf(20, 5, 7),
                TableColumKey(1, 4) to intArrayOf(13, 6, 6, 7),
                // 2 倍宽
                TableColumKey(2, 2) to intArrayOf(22, 10),
                TableColumKey(2, 3) to intArrayOf(12, 10, 10),
                TableColumKey(2, 4) to intArrayOf(14, 6, 6, 6))
        )

        object W80 : Config(
            48,
            "------------------------------------------------\n",
            0,
            mapOf(
                // 1倍宽
                TableColumKey(1, 2) to intArrayOf(40, 8),
                TableColumKey(1, 3) to intArrayOf(32, 8, 8),
                TableColumKey(1, 4) to intArrayOf(24, 8, 8, 8),
                // 2 倍宽
                TableColumKey(2, 2) to intArrayOf(36, 12),
                TableColumKey(2, 3) to intArrayOf(24, 12, 12),
                TableColumKey(2, 4) to intArrayOf(14, 10, 10, 14)
            )
        )
    }

    /**
     * textWithRadio is the width ratio (1 or 2) and columnColumSize is the column count; as a data
     * class it can serve as a map key by value.
     */
    data class TableColumKey(
        val textWithRadio: Int,
        val columnColumSize: Int
    )



}

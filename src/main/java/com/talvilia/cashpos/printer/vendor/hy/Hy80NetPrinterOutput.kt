/*
 * Prints a PrintBuilder's items on an 80 mm HY printer reached over the network, where the
 * instance string is passed to Print.portOpenWifi. preCheckPrinterStatus opens the port and reads
 * get80PrintStatus, and afterCheckPrinterStatus closes the port. doPrint in between sends every
 * item through HyPrinterManager and the static Print SDK, without touching printerInstance. Tables
 * go into one Table object, with an optional font size applied just before printing, and QR codes
 * are drawn as 220-pixel bitmaps.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log

import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.vendor.hy.manager.HyPrinterManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import print.Print
import print.model.Table

/**
 * 网口打印机输出类
 */
class Hy80NetPrinterOutput : BasePrinterOutput<String>() {

    /**
     * Appended after each cell and also given to each Table as its delimiter, so the two have to
     * match.
     */
    private val splitStr = ";"

    /**
     * Needs no printer object: all output goes to the port opened in preCheckPrinterStatus.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        doRealPrint(printBuilder)
    }

    /**
     * Closes the port every time and always reports success; it does not read the printer status
     * after the job.
     */
    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        Log.e("PrinterDev", "---------- HY close net ")
        // 关闭端口
        Print.PortClose()
        onCheck.onSuccess()
    }

    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        // A return value of 0 counts as an opened port. The status is read only in that case.
        val result = Print.portOpenWifi(PrinterConfig.mApplication, instance)
        if (result == 0) {
            // Network 80 mm mapping: 1 is ready, 0 is out of paper and 2 is an error. This differs
            // from the 58 mm printStatus codes.
            val status = HyPrinterManager.getInstance().get80PrintStatus()
            if (status == 1) {
                onCheck.onSuccess()
                Log.e("PrinterDev", "---------- HY connect success ")
            } else if (status == 0) {
                // 缺纸
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                Log.e("PrinterDev", "---------- HY ERROR_PAPER_EMPTY ")
            } else if (status == 2) {
                // 打印异常
                onCheck.onFailure(OutputStatus.ERROR)
                Log.e("PrinterDev", "---------- get80PrintStatus ERROR")
            }
        } else {
            // If opening fails, the port is closed here before reporting ERROR, so only a
            // successful open leaves the port to afterCheckPrinterStatus.
            Print.PortClose()
            onCheck.onFailure(OutputStatus.ERROR)
            Log.e("PrinterDev", "---------- ERROR")
        }
    }

    /**
     * Handles items in builder order. Null bitmap, barcode or onecode fields, and unlisted types,
     * produce no output.
     */
    private fun doRealPrint(printBuilder: PrintBuilder) {
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    // 打印水平线
                    HyPrinterManager.getInstance().printLine(80)
                }

                PrintItem.PrintType.EMPTY_LINE -> {
                    HyPrinterManager.getInstance().printEmptyLine()
                }

                PrintItem.PrintType.TEXT -> {
                    HyPrinterManager.getInstance().printText(it)
                }

                PrintItem.PrintType.TABLE -> {
                    printTable(it)
                }

                PrintItem.PrintType.BITMAP -> {
                    it.bitmap?.let { bitmap ->
                        HyPrinterManager.getInstance().printBitmap(bitmap)
                    }
                }

                PrintItem.PrintType.QRCODE -> {
                    it.barcode?.let { barcode ->
                        val bitmap = createQrCodeBitmap(barcode, 220)
                        HyPrinterManager.getInstance().printBitmap(bitmap)
                    }
                }

                PrintItem.PrintType.BARCODE -> {
                    it.onecode?.let { onecode ->
                        HyPrinterManager.getInstance().printOneCode(onecode)
                    }
                }

                PrintItem.PrintType.CUT -> {
                    HyPrinterManager.getInstance().paperCut(80)
                }

                else -> {

                }
            }
        }
    }

    /**
     * The first row calls Print.Initialize and creates the Table, later rows are appended, and the
     * finished table is printed once.
     */
    private fun printTable(tableItem: PrintItem?) {
        var table: Table? = null
        val rowCollection = tableItem?.table
        rowCollection?.forEach {
            if (table == null) {
                // 初始化打印机
                Print.Initialize()
                // The layout comes from the first row's cell count only. Two cells get 38 and 10,
                // three get 18, 14 and 10, and any other count falls back to 24, 8, 8 and 8. The
                // two- and four-column sets add up to 48.
                table = when (it.size) {
                    2 -> Table(assembleTableColumn(it), splitStr, intArrayOf(38, 10))
                    3 -> Table(assembleTableColumn(it), splitStr, intArrayOf(18, 14, 10))
                    else -> {
                        Table(
                            assembleTableColumn(it),
                            splitStr,
                            intArrayOf(24, 8, 8, 8)
                        )
                    }
                }
                table?.isColumnAlignRight = false
            } else {
                table?.addRow(assembleTableColumn(it))
            }
        }

        // A null or empty row list leaves table null, so no initialize, font or print call is
        // made.
        if (table != null) {
            val fontSize = tableItem?.fontSize
            // The font is set after Print.Initialize and right before the table prints. A null
            // fontSize leaves the current font as it is.
            fontSize?.run {
                when (this) {
                    Fontsize.normal -> {
                        HyPrinterManager.getInstance().setFontSize(Fontsize.normal)
                    }

                    // Large is capped to middle for tables, so tables never use the large size.
                    Fontsize.large, Fontsize.middle -> {
                        HyPrinterManager.getInstance().setFontSize(Fontsize.middle)
                    }
                }
            }

            //打印表格
            Print.printTable(table)
        }
    }

    /**
     * Every cell gets a trailing separator, so ["A", "B", "C"] gives "A;B;C;". A null cell becomes
     * the text "null".
     */
    private fun assembleTableColumn(columnData: Array<out String?>): String {
        val buffer = StringBuilder()
        columnData.forEach {
            buffer.append(it + splitStr)
        }
        return buffer.toString()
    }

    private fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        // The x loop is i and the y loop is j. Set modules are painted black and the rest white,
        // over 220×220 = 48,400 pixels for this class.
        val matrix = qrCodeWriter.encode(qrCodeStr, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (i in 0 until size) {
            for (j in 0 until size) {
                if (matrix.get(i, j)) {
                    bitmap.setPixel(i, j, Color.BLACK)
                } else {
                    bitmap.setPixel(i, j, Color.WHITE)
                }
            }
        }
        return bitmap
    }
}

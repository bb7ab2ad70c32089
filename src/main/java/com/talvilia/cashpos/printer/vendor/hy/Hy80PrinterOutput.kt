/*
 * Prints a PrintBuilder's items on an 80 mm HY printer through HyPrinterManager and the static
 * Print SDK. doPrint requires printerInstance and dispatches each item by type. Both status checks
 * read get80PrintStatus, where 1 is ready, 0 is out of paper and 2 is an error. Tables are
 * collected row by row into one Table, sized by the first row's cell count and font-adjusted from
 * the item before a single print call, and QR codes are drawn into 220-pixel bitmaps.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log

import com.talvilia.cashpos.print.Fontsize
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
 * 80mm打印机输出类
 */
class Hy80PrinterOutput : BasePrinterOutput<Print>() {

    /**
     * The delimiter appended after each cell and handed to Table, so cell text and column
     * splitting agree.
     */
    private val splitStr = ";"

    /**
     * The !! throws if printerInstance is null when doPrint is called.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        doRealPrint(printerInstance!!, printBuilder)
    }

    /**
     * The same 1/0/2 mapping as the pre-check, applied after the job. Only status 2 also writes a
     * log line.
     */
    override fun afterCheckPrinterStatus(instance: Print?, onCheck: ICheckPrinterStatus) {
        val status = HyPrinterManager.getInstance().get80PrintStatus()
        if (status == 1) {
            onCheck.onSuccess()
        } else if (status == 0) {
            // 缺纸
            onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
        } else if (status == 2) {
            Log.e("PrinterDev", "状态异常 -------------- ")
            // 打印异常
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Reads get80PrintStatus rather than printStatus, so its codes differ from the 58 mm class: 1
     * succeeds here, while in the 58 mm class 1 is an error.
     */
    override fun preCheckPrinterStatus(instance: Print?, onCheck: ICheckPrinterStatus) {
        val status = HyPrinterManager.getInstance().get80PrintStatus()
        if (status == 1) {
            onCheck.onSuccess()
        } else if (status == 0) {
            // 缺纸
            onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
        } else if (status == 2) {
            // 打印异常
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Walks the items in order. Items with a null bitmap, barcode or onecode, and types not
     * listed, are skipped without output.
     */
    private fun doRealPrint(printer: Print, printBuilder: PrintBuilder) {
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
                    printTable(printer, it)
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
                    // Passes 80 to paperCut and printLine, where the 58 mm class passes 58.
                    HyPrinterManager.getInstance().paperCut(80)
                }

                else -> {

                }
            }
        }
    }

    /**
     * The first row initializes the printer and creates the Table, and later rows are appended.
     * Nothing happens unless at least one row exists.
     */
    private fun printTable(printer: Print, tableItem: PrintItem?) {
        var table: Table? = null
        val rowCollection = tableItem?.table
            rowCollection?.forEach {
                if (table == null) {
                    // 初始化打印机
                    Print.Initialize()
                    // Two cells give widths 38 and 10 and three give 18, 14 and 10. Any other
                    // first-row count, for example 1 or 6, uses 24, 8, 8 and 8, and later rows
                    // keep that layout.
                    table = when (it.size) {
                        2 -> Table(assembleTableColumn(it), splitStr, intArrayOf(38, 10))
                        3 -> Table(assembleTableColumn(it), splitStr, intArrayOf(18, 14, 10))
                        else -> {
                            Table(assembleTableColumn(it), splitStr, intArrayOf(24, 8, 8, 8))
                        }
                    }
                    table?.isColumnAlignRight = false
                } else {
                    table?.addRow(assembleTableColumn(it))
                }
            }

        // Table stays null for a null or empty row list, which skips the font and print steps.
        if (table != null) {
            // 按表格字号设置字体
            val fontSize = tableItem?.fontSize
            fontSize?.run {
                when(this) {
                    Fontsize.normal -> {
                        HyPrinterManager.getInstance().setFontSize(Fontsize.normal)
                    }
                    // Both large and middle print as middle, normal stays normal, and a null
                    // fontSize changes nothing.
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
     * Each cell gets a trailing ";", for example ["Rice", "1", "5.00"] gives "Rice;1;5.00;". Null
     * cells are written as "null".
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
        // i is used as x and j as y. Set modules become black and all others white, filling every
        // pixel of the size×size RGB_565 bitmap.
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

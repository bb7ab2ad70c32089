/*
 * Turns the items of a PrintBuilder into output on a 58 mm HY printer, sent through
 * HyPrinterManager and the static Print SDK. doPrint needs printerInstance to be set and hands
 * each item to a per-type branch. Tables are built row by row into one Table and printed in a
 * single call, and QR codes are first drawn into bitmaps. Both status checks read the manager's
 * printStatus and report the result to the ICheckPrinterStatus callback.
 */
package com.talvilia.cashpos.printer.vendor.hy

import android.graphics.Bitmap
import android.graphics.Color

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
 * 58mm打印机输出类
 */
class Hy58PrinterOutput : BasePrinterOutput<Print>() {

    /**
     * Written after every cell and also passed to each Table as its delimiter, so the cell strings
     * and the column split use the same character.
     */
    private val splitStr = ";"

    /**
     * The !! throws a NullPointerException if printerInstance was never set before doPrint is
     * called.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        doRealPrint(printerInstance!!, printBuilder)
    }

    /**
     * Status codes for the 58 mm printer: 2 reports success, 0 reports ERROR_PAPER_EMPTY and 1
     * reports ERROR. The 80 mm classes use a different mapping, where 1 means ready.
     */
    override fun afterCheckPrinterStatus(instance: Print?, onCheck: ICheckPrinterStatus) {
        val status = HyPrinterManager.getInstance().printStatus
        if (status == 2) {
            onCheck.onSuccess()
        } else if (status == 0) {
            // 缺纸
            onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
        } else if (status == 1) {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Uses the same 2/0/1 mapping as afterCheckPrinterStatus, but before the job instead of after
     * it.
     */
    override fun preCheckPrinterStatus(instance: Print?, onCheck: ICheckPrinterStatus) {
        val status = HyPrinterManager.getInstance().printStatus
        if (status == 2) {
            onCheck.onSuccess()
        } else if (status == 0) {
            // 缺纸
            onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
        } else if (status == 1) {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Items are handled in builder order. An item whose bitmap, barcode or onecode is null prints
     * nothing, and so does any type not listed. Line and cut calls pass 58, where the 80 mm
     * classes pass 80.
     */
    private fun doRealPrint(printer: Print, printBuilder: PrintBuilder) {
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    // 打印水平线
                    HyPrinterManager.getInstance().printLine(58)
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
                        val bitmap = createQrCodeBitmap(barcode, 180)
                        HyPrinterManager.getInstance().printBitmap(bitmap)
                    }
                }

                PrintItem.PrintType.BARCODE -> {
                    it.onecode?.let { onecode ->
                        HyPrinterManager.getInstance().printOneCode(onecode)
                    }
                }

                PrintItem.PrintType.CUT -> {
                    HyPrinterManager.getInstance().paperCut(58)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Builds one Table for the whole item: the first row creates it and every later row is
     * appended. Print.Initialize runs once, when the first row arrives.
     */
    private fun printTable(printer: Print, tableItem: PrintItem?) {
        var table: Table? = null
        val rowCollection = tableItem?.table
        rowCollection?.forEach {
            if (table == null) {
                // 初始化打印机
                Print.Initialize()
                // The first row's cell count fixes the layout for every row. Two cells get widths
                // 26 and 6, three cells get 18, 9 and 5, and any other count, such as 1 or 5, gets
                // 14, 6, 6 and 6. Each set adds up to 32.
                table = when (it.size) {
                    2 -> Table(assembleTableColumn(it), splitStr, intArrayOf(26, 6))
                    3 -> Table(assembleTableColumn(it), splitStr, intArrayOf(18, 9, 5))
                    else -> {
                        Table(assembleTableColumn(it), splitStr, intArrayOf(14, 6, 6, 6))
                    }
                }
                table?.isColumnAlignRight = false
            } else {
                // Later rows are not checked against the first row's cell count.
                table?.addRow(assembleTableColumn(it))
            }
        }

        // A null or empty row list leaves table null, so neither Print.Initialize nor
        // Print.printTable runs.
        if (table != null) {
            //打印表格
            Print.printTable(table)
        }
    }

    /**
     * Puts the separator after every cell, including the last one, so ["Tea", "2"] becomes
     * "Tea;2;". A null cell is written as the text "null".
     */
    private fun assembleTableColumn(columnData: Array<out String?>): String {
        val buffer = StringBuilder()
        val length = columnData.size
        for (i in 0 until length) {
            buffer.append(columnData[i] + splitStr)
        }
        return buffer.toString()
    }

    private fun createQrCodeBitmap(qrCodeStr: String, size: Int): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        // The loop reads i as x and j as y over the size×size area. Each set module becomes a
        // black pixel and every other point white, so 180 means 32,400 setPixel calls.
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

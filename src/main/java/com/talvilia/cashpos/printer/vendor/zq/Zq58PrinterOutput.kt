/*
 * Sends a receipt to a ZQ 58mm printer over USB by walking the items of a PrintBuilder and handing
 * each one to the Zq58UsbManager singleton. Tables are laid out as fixed-width text for a 58mm
 * line by TableUtils, and QR codes are drawn here into bitmaps with ZXing. Printer status is read
 * from the same manager before and after a print. The result is reported through the
 * ICheckPrinterStatus callbacks.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.graphics.Bitmap
import android.graphics.Color

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.zq.utils.Zq58UsbManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.zqprintersdk.ZQPrinterSDK

/**
 * ZQ 58mm打印机
 */
class Zq58PrinterOutput : BasePrinterOutput<ZQPrinterSDK>() {


    /**
     * 实际打印操作
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        doRealPrint(printBuilder)
    }

    override fun afterCheckPrinterStatus(
        instance: ZQPrinterSDK?,
        onCheck: ICheckPrinterStatus
    ) {
        // The manager returns a status code: -1 means the cover is open, -2 means the paper is
        // empty and 0 means ready. Any other value maps to a generic error.
        val status = Zq58UsbManager.getInstance().checkPrintStatus()
        when (status) {
            -1 -> {
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
            }

            -2 -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }

            0 -> {
                onCheck.onSuccess()
            }

            else -> {
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    override fun preCheckPrinterStatus(
        instance: ZQPrinterSDK?,
        onCheck: ICheckPrinterStatus
    ) {
        // This mapping is identical to the one in afterCheckPrinterStatus, so a change to the
        // status codes has to be made in both methods.
        val status = Zq58UsbManager.getInstance().checkPrintStatus()
        when (status) {
            -1 -> {
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
            }

            -2 -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }

            0 -> {
                onCheck.onSuccess()
            }

            else -> {
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    /**
     * 实际打印处理
     */
    private fun doRealPrint(printBuilder: PrintBuilder) {
        // Items are sent in builder order, one manager call per item. An item whose payload
        // (bitmap, barcode or onecode) is null is skipped without any log. Types not listed here
        // fall through and print nothing.
        printBuilder.forEach { printItem ->
            when (printItem.type) {
                PrintItem.PrintType.LINE -> Zq58UsbManager.getInstance().printLine()
                PrintItem.PrintType.EMPTY_LINE -> Zq58UsbManager.getInstance().printEmptyLine()
                PrintItem.PrintType.TEXT -> Zq58UsbManager.getInstance().printText(printItem)
                PrintItem.PrintType.TABLE -> printTable(printItem)
                PrintItem.PrintType.BITMAP -> {
                    printItem.bitmap?.let {
                        Zq58UsbManager.getInstance().printBitmap(it)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    printItem.barcode?.let {
                        // The QR payload is turned into a 180x180 pixel image and printed as a
                        // bitmap, not through a printer-side QR command.
                        val qr = createQrCodeBitmap(it, 180)
                        Zq58UsbManager.getInstance().printBitmap(qr)
                    }
                }
                PrintItem.PrintType.BARCODE -> {
                    printItem.onecode?.let {
                        Zq58UsbManager.getInstance().printOneCode(it)
                    }
                }
                PrintItem.PrintType.CUT -> Zq58UsbManager.getInstance().cutPaper()
                else -> {
                }
            }
        }


    }


    private fun printTable(printItem: PrintItem?) {
        // This is true only for large or middle font sizes. The flag reaches only the two-column
        // layout; three- and four-column rows ignore it.
        val singleLine = printItem?.fontSize == Fontsize.large || printItem?.fontSize == Fontsize.middle
        printItem?.table?.forEach {
            // Each row is laid out by its column count. Rows with one column or more than four
            // columns are logged and dropped, so they produce no output.
            when (it.size) {
                1 -> {
                    // 暂不支持单列打印
                    LogUtils.e("不支持" + it.size + "列打印")
                }

                2 -> {
                    val table =
                        TableUtils.getInstance().printTwoColum(58, it[0], it[1], singleLine,PrinterBrand.ZQ.key)
                    Zq58UsbManager.getInstance().printTableText(table)
                }

                3 -> {
                    val table = TableUtils.getInstance().printThreeColum(58, it[0], it[1], it[2])
                    Zq58UsbManager.getInstance().printTableText(table)
                }

                4 -> {
                    val table: String
                    // For example, a first cell "Coffee" (6 characters) prints alone on its own
                    // line. The remaining three cells then follow with five spaces in the first
                    // column, so a long name does not push them out of line.
                    if (it[0].length > 5) {//首列过长时单独打印一行，后续行首列留空
                        Zq58UsbManager.getInstance().printTableText(it[0])
                        table =
                            TableUtils.getInstance().printFourColum(58, "     ", it[1], it[2], it[3])
                    } else {
                        table = TableUtils.getInstance().printFourColum(58, it[0], it[1], it[2], it[3])
                    }
                    Zq58UsbManager.getInstance().printTableText(table)
                }

                else -> LogUtils.e("不支持" + it.size + "列打印")
            }
        }
    }

    private fun createQrCodeBitmap(qrStr: String, sizePx: Int): Bitmap  {
        val qrCodeWriter = QRCodeWriter()

        // The encoder can throw for content it cannot encode, and nothing here catches it. The
        // matrix is sizePx on each side, so the loops below stay in range.
        val bitMatrix: BitMatrix = qrCodeWriter.encode(qrStr, BarcodeFormat.QR_CODE, sizePx, sizePx)

        val bmp: Bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.RGB_565)
        // Each module is copied pixel by pixel, so 180 px means 32,400 setPixel calls. RGB_565 has
        // no alpha, which leaves the result pure black on white.
        for (x in 0 until sizePx) {
            for (y in 0 until sizePx) {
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

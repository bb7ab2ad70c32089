/*
 * Drives a POS printer library object to print receipts and report printer status. doPrint walks a
 * PrintBuilder item by item and turns each typed PrintItem into the matching library call. The two
 * status checks ask the printer for a code and report it to an ICheckPrinterStatus callback. No
 * state is kept between calls, and nothing is sent when the instance is null.
 */
package com.talvilia.cashpos.printer.vendor.zq

import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import net.posprinter.POSPrinter
import net.posprinter.model.PTable

class Zq80PrinterOutput : BasePrinterOutput<ZqPosPrinter>() {

    /**
     * printerInstance is passed where a POSPrinter is expected, so the ZqPosPrinter is driven only
     * through POSPrinter calls.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        doRealPrint(printerInstance, printBuilder)
    }

    /**
     * Code 0 is success, 16 is cover open, 32 is paper empty, and any other code is a general
     * error. With a null instance the callback is never called, so a caller waiting on it gets no
     * answer.
     */
    override fun afterCheckPrinterStatus(instance: ZqPosPrinter?, onCheck: ICheckPrinterStatus) {
        instance?.printerStatus { code ->
            when (code) {
                0 -> {
                    onCheck.onSuccess()
                }
                16 -> {
                    onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                }
                32 -> {
                    onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                }
                else -> {
                    onCheck.onFailure(OutputStatus.ERROR)
                }
            }
        }
    }

    /**
     * Uses the same code mapping as afterCheckPrinterStatus.
     */
    override fun preCheckPrinterStatus(instance: ZqPosPrinter?, onCheck: ICheckPrinterStatus) {
        instance?.printerStatus { code ->
            when (code) {
                0 -> onCheck.onSuccess()
                16 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                32 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                else -> onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    private fun doRealPrint(instance: POSPrinter?, printBuilder: PrintBuilder) {
        // Items print in builder order. The labelled return skips only the current item, so a
        // missing bitmap, QR text or barcode value drops that item and the loop goes on.
        printBuilder.forEach printBuilder@{ printItem ->
            when (printItem.type) {
                PrintItem.PrintType.LINE -> {
                    instance?.sendData(byteArrayOf())
                    instance?.printString("")
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    instance?.feedLine()
                }
                PrintItem.PrintType.TEXT -> {
                    printText(instance, printItem)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(instance, printItem)
                }
                PrintItem.PrintType.BITMAP -> {
                    val bitmap = printItem.bitmap ?: return@printBuilder
                    val copy = Bitmap.createBitmap(bitmap)
                    instance?.printBitmap(copy, 1, 200)
                }
                PrintItem.PrintType.QRCODE -> {
                    val url = printItem.barcode ?: return@printBuilder
                    instance?.printQRCode(url, 4, 51, 1)
                }
                PrintItem.PrintType.BARCODE -> {
                    val code = printItem.onecode ?: return@printBuilder
                    instance?.printBarCode(code.toString(), 73, 2, 80, 1, 0)
                }
                // Types not listed here reach the empty else branch and print nothing.
                PrintItem.PrintType.CUT -> {
                    instance?.cutHalfAndFeed(1)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends nothing when the text is null or empty. Otherwise the text goes out with a trailing
     * newline, so each item ends its own line.
     */
    @VisibleForTesting
    internal fun printText(instance: POSPrinter?, printItem: PrintItem) {
        val content = printItem.text
        if (StrUtil.isNullOrEmpty(content)) {
            return
        }
        //设置对齐方式
        val align: Int = when (printItem.align) {
            // An unmatched or null alignment falls to 0, the same value as left.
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
        //设置字体
        var fontStyle = 0
        // An unmatched size leaves fontStyle at 0, like normal. For example, a middle bold item
        // sends style 1 with FNT_BOLD.
        when (printItem.fontSize) {
            Fontsize.normal -> {
                fontStyle = 0
            }
            Fontsize.large -> {
                fontStyle = 17
            }
            Fontsize.middle -> {
                fontStyle = 1
            }
            else -> {
            }
        }
        //设置是否加粗
        var isBold = 0
        if (printItem.bold == Bold.bold) {
            isBold = POSPrinter.FNT_BOLD
        }
        instance?.printText("$content\n", align, isBold, fontStyle)
    }

    /**
     * The first row fixes the column widths: two cells get 38 and 10 (48 total), three get 18, 14
     * and 10 (42 total), and other counts get an empty width array. Later rows are only appended
     * with addRow and never change the widths.
     */
    @VisibleForTesting
    internal fun printTable(instance: POSPrinter?, tableItem: PrintItem?) {
        var pTable: PTable? = null
        tableItem?.table?.forEach { items ->
            if (pTable == null) {
                pTable = when (items.size) {
                    2 -> {
                        PTable(arrayOf(items[0], items[1]), arrayOf(38, 10))
                    }
                    3 -> {
                        PTable(arrayOf(items[0], items[1], items[2]), arrayOf(18, 14, 10))
                    }
                    else -> {
                        // Empty widths share the line equally among the row's own cells.
                        PTable(items, arrayOf())
                    }
                }
            } else {
                when (items.size) {
                    2 -> {
                        pTable?.addRow(items[0], items[1])
                    }
                    3 -> {
                        pTable?.addRow(items[0], items[1], items[2])
                    }
                    else -> {
                        pTable?.addRow(*items)
                    }
                }
            }
        }
        // A table prints only if at least one row was seen, so a null item or an empty table list
        // sends nothing.
        if (pTable != null) {
            when (tableItem?.fontSize) {
                Fontsize.normal -> {
                    instance?.sendData(byteArrayOf())
                }
                Fontsize.large -> {
                    instance?.sendData(byteArrayOf())
                }
                Fontsize.middle -> {
                    instance?.sendData(byteArrayOf())
                }
                else -> {
                }
            }
            instance?.printTable(pTable)
        }
    }
}

/*
 * Sends receipts to an SPRT receipt printer by turning a PrintBuilder's items into one command
 * buffer and writing it once. The pre-print status check is delegated to SprtUtils.printStatus,
 * which opens the connection and polls the printer's status. After printing, the connection is
 * closed and success is reported. doPrint walks the items in order and appends each one through
 * SprtCommandUtil, so nothing reaches the printer until every item has been encoded.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager.output

import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.printer.sdk.PrinterInstance

internal class Sprt80PrinterOutput : BasePrinterOutput<PrinterInstance>() {

    /**
     * Passes the inherited printerInstance to the shared polling routine, which opens the
     * connection that afterCheckPrinterStatus later closes.
     */
    override fun preCheckPrinterStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        SprtUtils.printStatus(printerInstance, onCheck)
    }

    /**
     * Success is reported without reading the status again, so a problem that appears during
     * printing is not reported here.
     */
    override fun afterCheckPrinterStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        printerInstance?.closeConnection()
        onCheck.onSuccess()
    }

    override fun doPrint(printBuilder: PrintBuilder) {
        // A new builder is made for each job, so no commands from an earlier job are resent.
        val util = SprtCommandUtil()
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    util.printLine()
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    util.printBlank()
                }
                PrintItem.PrintType.TEXT -> {
                    val text = it.text
                    // An item whose payload is null is skipped silently. This holds for text,
                    // bitmap, QR code and barcode items alike.
                    if (text != null) {
                        util.printText(text, it.align, it.fontSize, it.bold)
                    }
                }
                PrintItem.PrintType.TABLE -> {
                    util.printTable(it)
                }
                PrintItem.PrintType.BITMAP -> {
                    it.bitmap?.let { bitmap ->
                        util.printBitmap(bitmap)
                    }
                }
                // QR code items carry their data in the barcode field, and one-dimensional
                // barcodes carry theirs in onecode.
                PrintItem.PrintType.QRCODE -> {
                    val barcode = it.barcode
                    if (barcode != null) {
                        util.printBarcode(barcode)
                    }
                }
                PrintItem.PrintType.BARCODE -> {
                    val onecode = it.onecode
                    if (onecode != null) {
                        util.printOnecode(onecode)
                    }
                }
                PrintItem.PrintType.CUT -> {
                    util.cutPaper(0x42, 0x32)
                }
                else -> {
                }
            }
        }
        // Everything goes out in a single write. If printerInstance is null, the built command is
        // dropped and no error is raised.
        printerInstance?.sendBytesData(util.command)
    }
}

/*
 * Renders `PrintBuilder` items through the inherited `printerInstance` from the galmedex SDK.
 * Every printer call is null-safe, so a missing instance makes printing silently do nothing.
 * Status checks before and after a job report through `ICheckPrinterStatus`. `doPrint` walks the
 * items in order and dispatches by type to helpers that set alignment (code 8) and character
 * multiples before sending text, tables, codes or images. Those settings carry over between items,
 * so each helper sets the values it relies on.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager.output

import android.graphics.Bitmap
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.galmedex.print.sdk.Barcode
import com.galmedex.print.sdk.PrinterInstance
import com.galmedex.print.sdk.Table

class Mht58PrintOutput : BasePrinterOutput<PrinterInstance>() {

    /**
     * A divider of 31 dashes plus a newline, printed at normal size by `printLine`.
     */
    private val line = "-------------------------------\n"

    /**
     * `assembleTableColumn` appends this after every cell, including the last, and it is also
     * passed to `Table` as the separator.
     */
    private val splitStr = ";"

    /**
     * Failures are checked in order: a null instance gives ERROR_NO_INSTANCE, a disconnected
     * instance gives ERROR_CONNECT_DISABLE, status 108 gives ERROR, and anything else succeeds.
     */
    override fun preCheckPrinterStatus(
        instance: PrinterInstance?,
        onCheck: ICheckPrinterStatus
    ) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }

        if (instance.isConnected) {
            // 状态 108 视为打印机异常
            if (instance.printerStatus != 108) {
                onCheck.onSuccess()
            } else {
                onCheck.onFailure(OutputStatus.ERROR)
            }
        } else {
            onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
        }
    }

    /**
     * Unlike the pre-check, this does not test the connection, and a null instance reports plain
     * ERROR.
     */
    override fun afterCheckPrinterStatus(
        instance: PrinterInstance?,
        onCheck: ICheckPrinterStatus
    ) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR)
            return
        }

        if (instance.printerStatus != 108) {
            onCheck.onSuccess()
        } else {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Unlisted types, and BITMAP, QRCODE or BARCODE items whose payload is null, print nothing but
     * still receive the reset below.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        printBuilder.forEach {
            // 每项打印前先取消加粗
            printerInstance?.setPrinter(9, 0)
            when (it.type) {
                PrintType.LINE -> printLine()
                PrintType.EMPTY_LINE -> printEmptyLine()
                PrintType.TEXT -> printText(it)
                PrintType.TABLE -> printTable(it)
                PrintType.BITMAP -> it.bitmap?.let { bitmap ->
                    printBitmap(bitmap)
                }
                PrintType.QRCODE -> it.barcode?.let { barCode ->
                    printBarcode(barCode)
                }
                PrintType.BARCODE -> it.onecode?.let { oneCode ->
                    printOnecode(oneCode)
                }
                PrintType.CUT -> {
                    printerInstance?.cutPaper()
                }
                else -> {}
            }
        }
    }

    private fun printTable(tableItem: PrintItem) {
        // A null or empty table returns before any printer command is sent.
        if (tableItem.table == null || tableItem.table!!.isEmpty()) return

        var table: Table? = null
        // 大字号的菜品表格单独打印
        if (tableItem.fontSize == Fontsize.large && tableItem.table!![0].size == 4
            && tableItem.table!![0][0].equals("菜品")
        ) {
            debugLog { "58小票打印大字号菜品信息" }
            printLargeDishTable(tableItem)
            return
        }

        // The first row creates the Table, and its cell count picks the widths: 2 gives 18,18, 3
        // gives 14,9,9, and any other count gives 15,5,5,7. Later rows are added whatever their
        // size.
        tableItem.table?.forEach { list ->
            if (table == null) {
                table = when (list.size) {
                    2 -> Table(assembleTableColumn(list), splitStr, intArrayOf(18, 18))
                    3 -> Table(assembleTableColumn(list), splitStr, intArrayOf(14, 9, 9))
                    else -> Table(assembleTableColumn(list), splitStr, intArrayOf(15, 5, 5, 7))
                }
                table?.setColumnAlignRight(false)
            } else {
                table!!.addRow(assembleTableColumn(list))
            }
        }
        table?.let {
            // Sets code 8 to 0, the value `printText` uses for its default alignment. Font sizes
            // other than the three listed keep the previous multiple.
            printerInstance?.setPrinter(8, 0)
            when (tableItem.fontSize) {
                Fontsize.normal -> printerInstance?.setCharacterMultiple(0, 0)
                Fontsize.large -> printerInstance?.setCharacterMultiple(1, 1)
                Fontsize.middle -> printerInstance?.setCharacterMultiple(0, 1)
                else -> {}
            }
            printerInstance?.printTable(it)
        }
    }


    /**
     * Only reached with a non-empty table whose header row has four cells. The header prints at
     * normal size as a four-column table. Each later row, such as [name, a, b, c], prints the name
     * alone at multiple (1,1) and then "a;b;c;" as a right-aligned table with widths 4,7,5.
     */
    private fun printLargeDishTable(tableItem: PrintItem) {
        val mList = tableItem.table!!
        val list0 = mList[0]
        val table = Table(assembleTableColumn(list0), splitStr, intArrayOf(15, 5, 5, 7))
        table.setColumnAlignRight(false)
        printerInstance?.setCharacterMultiple(0, 0)
        printerInstance?.setPrinter(8, 0)
        printerInstance?.printTable(table)
        // Starts at 1 because the header row was already printed above.
        for (i in 1 until mList.size) {
            val list = mList[i]
            val name = list[0]
            errorLog { "菜名->$name" }
            printerInstance?.setPrinter(8, 0)
            printerInstance?.setCharacterMultiple(1, 1)
            printerInstance?.printText("$name\n")

            val drop = list.drop(1).toTypedArray()
            errorLog { "drop->${drop.size}" }
            val table1 = Table(assembleTableColumn(drop), splitStr, intArrayOf(4, 7, 5))
            table1.setColumnAlignRight(true)
            printerInstance?.setCharacterMultiple(1, 1)
            printerInstance?.setPrinter(8, 0)
            printerInstance?.printTable(table1)
        }
    }

    /**
     * Builds a QR code with SDK type code 102 and size 8. A blank line follows so the next item
     * does not start directly under the code.
     */
    private fun printBarcode(content: String) {
        val barcode = Barcode(102.toByte()).apply {
            setQrcodeSize(8)
            setBarcodeContent(content)
        }
        printerInstance?.printBarCode(barcode)
        printEmptyLine()
    }

    /**
     * The constructor arguments pass unchanged to the SDK, and a blank line follows as with QR
     * codes.
     */
    private fun printOnecode(content: String) {
        val barcode = Barcode(
            73.toByte(), 3, 72, 0,
            content
        )
        printerInstance?.printBarCode(barcode)
        printEmptyLine()
    }

    /**
     * 打印图片
     */
    private fun printBitmap(bitmap: Bitmap) {
        // The trailing blank line separates the image from the next item.
        printerInstance?.printEscImage(bitmap)
        printEmptyLine()
    }

    /**
     * 打印文本
     */
    private fun printText(textItem: PrintItem) {
        // Skips both a null text and the literal text "null".
        if (textItem.text == null || textItem.text == "null") {
            return
        }

        // Center maps to value 1, right maps to 2, and any other alignment maps to 0.
        when (textItem.align) {
            Align.center -> {
                printerInstance?.setPrinter(8, 1)
            }

            Align.right -> {
                printerInstance?.setPrinter(8, 2)
            }

            else -> {
                printerInstance?.setPrinter(8, 0)
            }
        }

        // Other font sizes keep whatever multiple the previous item left.
        when (textItem.fontSize) {
            Fontsize.normal -> {
                printerInstance?.setCharacterMultiple(0, 0)
            }

            Fontsize.large -> {
                printerInstance?.setCharacterMultiple(1, 1)
            }

            Fontsize.middle -> {
                printerInstance?.setCharacterMultiple(0, 1)
            }

            else -> {}
        }

        if (textItem.bold == Bold.normal) {
            printerInstance?.setPrinter(9, 0)//取消加粗
        } else {
            printerInstance?.setPrinter(9, 1)//加粗
        }
        // The appended newline ends each text item on its own line.
        printerInstance?.printText(textItem.text + "\n")
    }

    /**
     * 打印空行
     */
    private fun printEmptyLine() {
        printerInstance?.printText("\n")
    }

    /**
     * 打印横线
     */
    private fun printLine() {
        // Resets to normal size so the divider is not printed at a size left over from the
        // previous item.
        printerInstance?.setCharacterMultiple(0, 0)
        printerInstance?.printText(line)
    }

    /**
     * For example, ["a","b"] becomes "a;b;". The capacity is only an initial size estimate.
     */
    private fun assembleTableColumn(columnData: Array<String>): String {
        val builder = StringBuilder(columnData.size * 16)
        columnData.forEach {
            builder.append(it).append(splitStr)
        }

        return builder.toString()
    }
}

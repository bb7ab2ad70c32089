/*
 * Prints a PrintBuilder's items in order, as commands on the PrinterInstance from
 * getPrinterInstance(). doPrint sends each item to a helper. Text and tables first set alignment
 * with setPrinter(13, n) and size and bold with setFont, and these settings stay on the printer
 * until a later item changes them. Tables are built as ';'-joined row strings passed to the SDK
 * Table, with column widths chosen from the first row. Large four-column tables headed "菜品" use a
 * separate per-dish layout. Status checks are handed to SprtUtils.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager.output

import android.graphics.Bitmap
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.printer.sdk.Barcode
import com.printer.sdk.PrinterConstants
import com.printer.sdk.PrinterInstance
import com.printer.sdk.Table

class Sprt58PrinterOutput : BasePrinterOutput<PrinterInstance>() {

    private val line = "--------------------------------\n"
    /**
     * Both status hooks pass getPrinterInstance() to SprtUtils and report through onCheck.
     */
    override fun preCheckPrinterStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        SprtUtils.printStatus(getPrinterInstance(), onCheck)
    }

    override fun afterCheckPrinterStatus(
        instance: PrinterInstance?,
        onCheck: ICheckPrinterStatus
    ) {
        SprtUtils.printingStatus(getPrinterInstance(), onCheck)
    }

    /**
     * Items with a null bitmap, barcode or onecode, and types not listed here, print nothing. A
     * null printer instance turns every call into a no-op.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        printBuilder.forEach {
            when (it.type) {
                PrintType.LINE -> printLine()
                PrintType.EMPTY_LINE -> printEmptyLine()
                PrintType.TEXT -> printText(it)
                PrintType.TABLE -> printTable(it)
                PrintType.BITMAP -> it.bitmap?.also { bitmap -> printBitmap(bitmap) }
                PrintType.QRCODE -> it.barcode?.also { code -> printBarcode(code) }
                PrintType.BARCODE -> it.onecode?.also { code -> printOnecode(code) }
                PrintType.CUT -> getPrinterInstance()?.cutPaper(66, 50)
                else -> {}
            }
        }
    }

    private fun printLine() {
        // Resetting the font first keeps a large or bold previous item from stretching the
        // divider.
        getPrinterInstance()?.setFont(0, 0, 0, 0, 0)
        getPrinterInstance()?.printText(line)
    }

    private fun printEmptyLine() {
        getPrinterInstance()?.printText("\n")
    }

    private fun printText(textItem: PrintItem) {
        // The literal string "null" is skipped as well as a null value. Otherwise, alignment 1
        // means center, 2 means right and 0 means any other align, and it is sent before the font;
        // the text always gets a trailing newline.
        if (textItem.text != null && textItem.text != "null") {
            when (textItem.align) {
                Align.center -> getPrinterInstance()?.setPrinter(13, 1)
                Align.right -> getPrinterInstance()?.setPrinter(13, 2)
                else -> getPrinterInstance()?.setPrinter(13, 0)
            }
            setFont(textItem)
            getPrinterInstance()?.printText(textItem.text + "\n")
        }
    }

    private fun printBitmap(bitmap: Bitmap) {
        // Centers the bitmap in a 417-dot width and cuts the offset down to a multiple of 8. For
        // example, width 300 gives 117 / 2 = 58, which becomes 56. A bitmap wider than 417 gives a
        // negative offset, which integer division moves toward zero.
        var offset = (417 - bitmap.width) / 2
        if (offset % 8 != 0) {
            offset = offset / 8 * 8
        }
        getPrinterInstance()?.printImage(bitmap, PrinterConstants.PAlign.NONE, offset, 128)
    }

    /**
     * Table receives this separator together with strings joined by the ';' that
     * assembleTableColumn appends, so the two must stay equal.
     */
    private val splitStr = ";"

    /**
     *  创建需要打印的表格
     */
    private fun printTable(tableItem: PrintItem) {
        // Large tables whose first row has four cells and starts with "菜品" print each dish as a
        // name line plus a detail row, not as a single table. A null or empty table never matches
        // this case.
        if (tableItem.fontSize == Fontsize.large && tableItem.table?.firstOrNull()?.size == 4 && tableItem.table?.firstOrNull()?.get(0) == "菜品") {
            debugLog { "58小票打印大字号菜品信息" }
            printLargeDishTable(tableItem)
            return
        }
        // Only the first row chooses the column widths: 3 cells give 12/11/9, 2 cells give 22/5,
        // and any other count gives 16/6/6/6 in large font or 14/6/6/6 otherwise. Later rows are
        // added with those widths.
        var table: Table? = null
        tableItem.table?.forEach {
            when {
                table == null -> {
                    table = when (it.size) {
                        3 -> {
                            Table(
                                assembleTableColumn(it),
                                splitStr,
                                intArrayOf(12, 11, 9)
                            )
                        }
                        2 -> {
                            Table(assembleTableColumn(it), splitStr, intArrayOf(22, 5))
                        }
                        else ->
                            if (tableItem.fontSize == Fontsize.large) {
                                Table(
                                    assembleTableColumn(it),
                                    splitStr,
                                    intArrayOf(16, 6, 6, 6)
                                )
                            } else {
                                Table(
                                    assembleTableColumn(it),
                                    splitStr,
                                    intArrayOf(14, 6, 6, 6)
                                )
                            }
                    }
                    table?.setColumnAlignRight(false)
                }
                else -> table?.addRow(assembleTableColumn(it))
            }
        }
        // A null or empty table prints nothing, and the item's font is applied only when there is
        // something to print.
        if (table != null) {
            setFont(tableItem)
            getPrinterInstance()?.setPrinter(13, 0)
            getPrinterInstance()?.printTable(table)
        }
    }

    /**
     * Relies on printTable's check that a four-cell first row exists, and each later row needs at
     * least one cell. The header prints in plain font with widths 14/6/6/6. Each later row then
     * prints its first cell as a name line, using setFont's large settings, and its remaining
     * cells as a right-aligned 4/8/6 table. For example, ["Rice","2","5.00","10.00"] gives "Rice"
     * and then "2;5.00;10.00;".
     */
    private fun printLargeDishTable(tableItem: PrintItem) {

        val datas = arrayListOf<Array<String>>()
        tableItem.table?.forEach {
            datas.add(it)
        }
        val title = datas[0]
        val table = Table(assembleTableColumn(title), splitStr, intArrayOf(14, 6, 6, 6))
        table.setColumnAlignRight(false)
        getPrinterInstance()?.setFont(0, 0, 0, 0, 0)
        getPrinterInstance()?.setPrinter(13, 0)
        getPrinterInstance()?.printTable(table)
        for (i in 1 until datas.size) {
            val dishItem = datas[i]
            val name = dishItem[0]
            errorLog { "菜名->$name" }
            getPrinterInstance()?.setPrinter(13, 0)
            getPrinterInstance()?.setFont(0, 1, 1, 0, 0)
            getPrinterInstance()?.printText("$name\n")
            val modifiers = dishItem.drop(1).toTypedArray()
            errorLog { "drop->${modifiers.size}" }
            val dishDetailInfo = assembleTableColumn(modifiers)
            val tableDetail = Table(dishDetailInfo, splitStr, intArrayOf(4, 8, 6))
            tableDetail.setColumnAlignRight(true)
            getPrinterInstance()?.setFont(0, 1, 1, 0, 0)
            getPrinterInstance()?.setPrinter(13, 0)
            getPrinterInstance()?.printTable(tableDetail)
        }
    }

    /**
     * Font sizes other than normal, large and middle leave the previous item's font in place. Bold
     * sets the fourth argument to 1.
     */
    private fun setFont(tableItem: PrintItem) {
        val bold = if (tableItem.bold == Bold.bold) 1 else 0
        when (tableItem.fontSize) {
            Fontsize.normal -> {
                getPrinterInstance()?.setFont(0, 0, 0, bold, 0)
            }
            Fontsize.large -> {
                getPrinterInstance()?.setFont(0, 1, 1, bold, 0)
            }
            Fontsize.middle -> {
                getPrinterInstance()?.setFont(0, 0, 1, bold, 0)
            }
            else -> {}
        }
    }

    /**
     * Every cell, the last one included, is followed by ';', so ["a","b"] becomes "a;b;". An empty
     * array gives an empty string.
     */
    private fun assembleTableColumn(columnData: Array<String>): String {
        val stringBuilder = StringBuilder()
        columnData.forEach {
            stringBuilder.append("$it;")
        }
        return stringBuilder.toString()
    }

    /**
     * The barcode parameters are fixed, and setPrinter(1, 2) is sent before each barcode is
     * printed.
     */
    private fun printOnecode(content: String) {
        val barcode = Barcode(0x49.toByte(), 0x03, 0x48, 0x00, content)
        getPrinterInstance()?.setPrinter(1, 2)
        getPrinterInstance()?.printBarCode(barcode)
    }

    // 二维码不做打印处理
    private fun printBarcode(content: String) {
    }

}

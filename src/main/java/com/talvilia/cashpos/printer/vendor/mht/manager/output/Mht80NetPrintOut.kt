/*
 * Drives a network receipt printer through the vendor SDK's PrinterInstance on port 9100, turning
 * a PrintBuilder's items into SDK calls. preCheckPrinterStatus claims a shared busy flag and opens
 * the connection, doPrint sends each item over it, and afterCheckPrinterStatus closes it and frees
 * the flag. Every SDK call goes through netInstance with a null-checked call, so printing without
 * a connection does nothing. Alignment and character size sent for one item stay in effect until a
 * later item changes them; only bold is reset before every item.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager.output

import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.thread.runOnThread
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.mht.manager.MhtHandler
import com.galmedex.print.sdk.Barcode
import com.galmedex.print.sdk.PrinterInstance
import com.galmedex.print.sdk.Table
import com.galmedex.print.sdk.util.Utils

class Mht80NetPrintOut : BasePrinterOutput<String>() {

    /**
     * Separator printed by printLine, ending in a newline so each call advances the paper one
     * line.
     */
    private val line = "------------------------------------------------\n"

    /**快摄网络连接实例*/
    private var netInstance: PrinterInstance? = null

    /**表格字符串分割符*/
    private val splitStr = ";"

    /**
     * Supplies the connection listener through listenConnect, whose boolean result decides between
     * onSuccess and onFailure in preCheckPrinterStatus.
     */
    private val mhtHandler = MhtHandler()

    /**
     * isWorking lives in the companion, so all instances share it: a second preCheckPrinterStatus
     * is rejected with ERROR_BUSY until afterCheckPrinterStatus or a failed connection clears it.
     */
    companion object {
        /**打印机工作状态*/
        @Volatile
        var isWorking = false
    }


    /**
     * ui状态检测,没异常时返回状态码success
     */
    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {

        // 打印机是否忙碌
        if (isWorking) {
            LogUtils.d("Mht80NetPrintOut preCheckPrinterStatus --------------忙碌状态")
            // 错误反馈
            onCheck.onFailure(OutputStatus.ERROR_BUSY)
            return
        }
        // The flag is set before the one-second sleep and the connection attempt, so a caller
        // arriving during either is reported busy.
        isWorking = true
        Thread.sleep(1 * 1_000L)

        // 网络打印机固定端口9100
        netInstance = PrinterInstance(instance, 9100, mhtHandler.listenConnect { state ->
            if (state) {
                // 成功
                runOnThread {
                    // Success is delivered through runOnThread, while the failure branch below
                    // calls onFailure directly on the listener's thread.
                    onCheck.onSuccess()
                }
            } else {
                // 连接失败
                netInstance?.closeConnection()
                // Clearing the flag here lets a later preCheckPrinterStatus try again instead of
                // being reported busy.
                isWorking = false
                onCheck.onFailure(OutputStatus.ERROR)
            }
        })

        // The result of opening is not returned here; it arrives through the listener passed to
        // the constructor.
        netInstance?.openConnection()
    }

    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        // 关闭快摄连接
        netInstance?.closeConnection()
        isWorking = false
        onCheck.onSuccess()
    }

    /**
     * Relies on netInstance being set by preCheckPrinterStatus; items of other types, and bitmap
     * or code items whose payload is null, are skipped.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        printBuilder.forEach { item ->
            // 每项打印前取消加粗
            netInstance?.setPrinter(9, 0)
            when (item.type) {
                PrintItem.PrintType.LINE -> printLine()
                PrintItem.PrintType.EMPTY_LINE -> printEmptyLine()
                PrintItem.PrintType.TEXT -> printText(item)
                PrintItem.PrintType.TABLE -> printTable(item)
                PrintItem.PrintType.BITMAP -> item.bitmap?.let {
                    printBitmap(it)
                }
                PrintItem.PrintType.QRCODE -> item.barcode?.let {
                    printBarcode(it)
                }
                PrintItem.PrintType.BARCODE -> item.onecode?.let {
                    printOnecode(it)
                }
                PrintItem.PrintType.CUT -> netInstance?.cutPaper()
                else -> {}
            }
        }
    }

    /**
     * Printing happens in two passes, so every two-cell row comes out as text before the
     * multi-column table, wherever it sits in the list. For example, ["Total","9.00"],
     * ["Dish","Qty","Price"], ["Rice","1","2.00"] prints the Total line first, then a three-column
     * table of the other two rows.
     */
    private fun printTable(tableItem: PrintItem) {
        val table = tableItem.table ?: return
        if (table.isEmpty()) return

        // 打印头
        table.forEach { data: Array<String> ->
            if (data.size == 2) {
                val isBold = (tableItem.fontSize == Fontsize.large)
                val content = TableUtils.getInstance().printTwoColum(80, data[0], data[1], isBold, PrinterBrand.MHT.key)
                printText(tableItem, content)
            }
        }

        var tableData: Table? = null
        table.forEach { data: Array<String> ->
            if (tableData == null) {
                tableData = when (data.size) {
                    2 -> null
                    // Column widths are in characters: 18+13+13 = 44 for three columns and
                    // 16+10+10+12 = 48 for four. Rows with five or more cells still get four
                    // widths.
                    3 -> Table(assembleTableColumn(data), splitStr, intArrayOf(18, 13, 13))
                    else -> Table(assembleTableColumn(data), splitStr, intArrayOf(16, 10, 10, 12))
                }
                tableData?.setColumnAlignRight(false)
            } else if (data.size != 2) {
                tableData!!.addRow(assembleTableColumn(data))
            }
        }

        if (tableData != null) {
            // 左对齐
            netInstance?.setPrinter(8, 0)

            when (tableItem.fontSize) {
                Fontsize.normal -> netInstance?.setCharacterMultiple(0, 0)
                Fontsize.large -> netInstance?.setCharacterMultiple(1, 1)
                Fontsize.middle -> netInstance?.setCharacterMultiple(0, 1)
                else -> {}
            }

            netInstance?.printTable(tableData)

        }

    }

    /**
     * Needs a non-null table with at least one row, since it uses !! and table[0]. The header row
     * uses widths 15,5,5,7 at normal size. Each later row prints its first cell alone at double
     * size, then its remaining cells as a right-aligned table with widths 4,7,5.
     */
    private fun printLargeDishTable(tableItem: PrintItem) {
        val table = tableItem.table!!
        val columnTotalTemp = table[0]
        // 表格头
        var columnData = assembleTableColumn(columnTotalTemp)
        var tableData = Table(columnData, splitStr, intArrayOf(15, 5, 5, 7))
        tableData.setColumnAlignRight(false)
        netInstance?.setCharacterMultiple(0, 0)
        netInstance?.setPrinter(8, 0)
        netInstance?.printTable(tableData)

        for (i in 1 until table.size) {
            val columnTemp = table[i]
            val dishName = columnTemp[0]
            errorLog { "菜名->$dishName" }
            // 第一列
            netInstance?.setPrinter(8, 0)
            netInstance?.setCharacterMultiple(1, 1)
            netInstance?.printText("$dishName\n")

            val drop = columnTemp.drop(1).toTypedArray()
            errorLog { "drop->${drop.size}" }
            columnData = assembleTableColumn(drop)
            tableData = Table(columnData, splitStr, intArrayOf(4, 7, 5))
            tableData.setColumnAlignRight(true)
            // 其余列
            netInstance?.setCharacterMultiple(1, 1)
            netInstance?.setPrinter(8, 0)
            netInstance?.printTable(tableData)
        }
    }

    private fun printBarcode(content: String) {
        // 二维码大小8
        val barCode = Barcode(102.toByte())
        barCode.setQrcodeSize(8)
        barCode.setBarcodeContent(content)
        netInstance?.printBarCode(barCode)
        printEmptyLine()
    }

    private fun printOnecode(content: String) {
        // Builds a one-dimensional barcode from content; the trailing empty line separates it from
        // the next item.
        val barcode = Barcode((0x49).toByte(), 3, 72, 0, content)
        netInstance?.printBarCode(barcode)
        printEmptyLine()
    }

    private fun printBitmap(bitmap: Bitmap) {
        // Images narrower than 100 pixels are doubled in both dimensions, e.g. 50x40 becomes
        // 100x80; wider ones keep their size.
        val pictureX = if (bitmap.width < 100) {
            Utils.handleBitmap(
                bitmap, bitmap.width * 2f,
                bitmap.height * 2f
            )
        } else {
            Utils.handleBitmap(
                bitmap, bitmap.width.toFloat(),
                bitmap.height.toFloat()
            )
        }

        // Sets the margin so the image's midpoint falls at 320: a 200-wide image gets margin 220.
        // The margin is reset to 0 afterwards so later items are not indented.
        netInstance?.setLeftMargin(320 - pictureX.width / 2, 0)
        netInstance?.printEscImage(pictureX)
        netInstance?.setLeftMargin(0, 0)
        printEmptyLine()
    }

    /**
     * When content is non-empty it is printed instead of textItem.text, but alignment, size and
     * bold still come from textItem. This is how printTable prints its two-column rows. Returns
     * early only when both the text is missing or literally "null" and content is empty.
     */
    private fun printText(textItem: PrintItem, content: String = "") {
        if ((textItem.text == null || textItem.text == "null") && content.isEmpty()) return
        // 对齐方式
        when (textItem.align) {
            Align.center -> netInstance?.setPrinter(8, 1)
            Align.right -> netInstance?.setPrinter(8, 2)
            else -> netInstance?.setPrinter(8, 0)
        }

        // Other font sizes send nothing, so the size left by the previous item stays active.
        when (textItem.fontSize) {
            Fontsize.normal -> netInstance?.setCharacterMultiple(0, 0)
            Fontsize.large -> netInstance?.setCharacterMultiple(1, 1)
            Fontsize.middle -> netInstance?.setCharacterMultiple(0, 1)
            else -> {}
        }
        // 加粗
        netInstance?.setPrinter(9, if (textItem.bold == Bold.normal) 0 else 1)
        //打印的时候 会发现需要换行 把“\n”加上
        if (content.isEmpty()) {
            netInstance?.printText("${textItem.text}\n")
        } else {
            netInstance?.printText("$content\n")
        }
    }

    private fun printEmptyLine() {
        netInstance?.printText("\n")
    }

    private fun printLine() {
        // Resets to single size so the dashes are not enlarged by a size left from an earlier
        // item.
        netInstance?.setCharacterMultiple(0, 0)
        netInstance?.printText(line)
    }

    // 将一行数据转换成以splitStr分隔的一个字符串
    private fun assembleTableColumn(columnData: Array<String>): String {
        val sb = StringBuilder()
        columnData.forEach {
            sb.append("$it$splitStr")
        }
        return sb.toString()
    }

}

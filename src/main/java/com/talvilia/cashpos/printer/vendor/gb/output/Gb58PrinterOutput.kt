/*
 * Builds one ESC/POS command buffer from a PrintBuilder with the gprinter EscCommand builder and
 * sends it to a PortManager in a single write. It also maps the port's status code to OutputStatus
 * callbacks before and after printing. doPrint passes the base class's printerInstance to
 * doRealPrint. doRealPrint walks the items in order and hands each one, by type, to a helper that
 * appends size, alignment, emphasis, absolute positions and text to the shared EscCommand. Styles
 * are printer state, so each item inherits whatever the previous helper last set unless it sets
 * its own. Tables are laid out at fixed column start positions, and long first cells are wrapped
 * into extra lines by StrUtil.
 */
package com.talvilia.cashpos.printer.vendor.gb.output

import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.gprinter.command.EscCommand
import com.gprinter.io.PortManager

class Gb58PrinterOutput : BasePrinterOutput<PortManager>() {
    /**
     * Start positions for two-cell rows, passed to addSetAbsolutePrintPosition: the first cell
     * starts at 0 and the second at 270.
     */
    private val arrayColumn2 = arrayOf(0, 270)
    /**
     * Start positions for three-cell rows; printLargeTable also uses them for the three value
     * columns under each item name.
     */
    private val arrayColumn3 = arrayOf(0, 140, 280)
    /**
     * Start positions for four-cell rows and for the header row of the large-font table.
     */
    private val arrayColumn4 = arrayOf(0, 130, 210, 295)
    override fun doPrint(printBuilder: PrintBuilder) {
        // printerInstance is asserted non-null here, so a print must only be requested once an
        // instance is set; preCheckPrinterStatus reports ERROR_NO_INSTANCE for the null case.
        doRealPrint(printerInstance!!, printBuilder)
    }

    /**
     * 预先检查打印机状态，以确定是否可用
     *
     * @param instance 打印机实例
     * @param onCheck   回调
     */
    override fun preCheckPrinterStatus(instance: PortManager?, onCheck: ICheckPrinterStatus) {
        // apply returns its non-null receiver, so the elvis branch runs only when instance is null
        // and then reports ERROR_NO_INSTANCE.
        instance?.apply {
            try {
                // Status 0 is success, -2, -3 and -4 map to the paper, cover and overheat errors,
                // and any other code is reported as ERROR_CONNECT_DISABLE.
                when (getPrinterStatus(command)) {
                    //正常
                    0 -> {
                        onCheck.onSuccess()
                    }
                    //缺纸
                    -2 -> {
                        onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    }
                    //开盖
                    -3 -> {
                        onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    }
                    //过热
                    -4 -> {
                        onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
                    }
                    else -> {
                        onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
                    }
                }
            } catch (e: Exception) {
                // Any exception while querying the status is reported the same way as an unknown
                // code, as a disabled connection.
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        } ?: onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
    }

    /**
     * 执行打印后，校验打印机状态
     *
     * @param instance    打印机实例
     * @param onCheck     回调
     */
    override fun afterCheckPrinterStatus(instance: PortManager?, onCheck: ICheckPrinterStatus) {
        instance?.apply {
            try {
                // Uses the same code-to-status mapping as preCheckPrinterStatus, so a change to
                // one mapping must be made in both methods.
                when (getPrinterStatus(command)) {
                    //正常
                    0 -> {
                        onCheck.onSuccess()
                    }
                    //缺纸
                    -2 -> {
                        onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    }
                    //开盖
                    -3 -> {
                        onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    }
                    //过热
                    -4 -> {
                        onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
                    }
                    else -> {
                        onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
                    }
                }
            } catch (e: Exception) {
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        } ?: onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
    }


    /**
     * 打印
     *
     * @param instancePrinter 打印机实例
     * @param printBuilder    输出内容
     */
    private fun doRealPrint(instancePrinter: PortManager, printBuilder: PrintBuilder) {
        // Each job uses a fresh EscCommand that begins with the initialize command, so size,
        // emphasis and alignment left over from an earlier job are reset first.
        val command = EscCommand().apply {
            addInitializePrinter()
        }
        // Items are appended in builder order. Types not listed, and bitmap, QR or barcode items
        // whose content is null, add nothing.
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.TEXT -> {
                    printText(command, it)
                }

                PrintItem.PrintType.TABLE -> {
                    printTable(command, it)
                }

                PrintItem.PrintType.BITMAP -> {
                    it.bitmap?.let { bitmap -> printBitmap(command, bitmap) }
                }

                PrintItem.PrintType.QRCODE -> {
                    it.barcode?.let { barcode -> printBarcode(command, barcode) }
                }

                PrintItem.PrintType.BARCODE -> {
                    it.onecode?.let { onecode -> printOneCode(command, onecode) }
                }

                PrintItem.PrintType.LINE -> {
                    printLine(command)
                }

                PrintItem.PrintType.EMPTY_LINE -> {
                    printEmptyLine(command)
                }

                PrintItem.PrintType.CUT -> {
                    printCutPaper(command)
                }

                else -> {

                }
            }
        }
        try {
            // The whole job goes out in one write. An exception here is only printed and not
            // rethrown, so doRealPrint returns normally even when the write fails.
            instancePrinter.writeDataImmediately(command.command)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置居左、居中、居右对齐
     * @param esc EscCommand
     * @param align Align
     */
    private fun setAlign(esc: EscCommand, align: Align?) {
        // A null alignment, or any value other than center or right, falls back to left.
        when (align) {
            Align.center -> {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
            }

            Align.right -> {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
            }

            else -> {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
            }
        }
    }

    /**
     * 设置字体大小
     * @param esc EscCommand
     * @param fontsize Fontsize
     */
    private fun setFont(esc: EscCommand, fontsize: Fontsize?) {
        if (fontsize == Fontsize.large) {
            // Large doubles both width and height. Middle doubles only the height, so a line holds
            // as many characters as at normal size.
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2)
        } else if (fontsize == Fontsize.middle) {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_2)
        } else {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1)
        }
    }

    /**
     * 设置加粗
     * @param esc EscCommand
     * @param bold Bold
     */
    private fun setBold(esc: EscCommand, bold: Bold?) {
        if (bold == Bold.bold) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON)
        } else {
            // Emphasis is switched off explicitly for non-bold items so that bold from an earlier
            // item does not carry over.
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF)
        }
    }

    private fun setStyle(esc: EscCommand, fontsize: Fontsize?, align: Align?, bold: Bold?) {
        // Order is font size, then alignment, then emphasis.
        setFont(esc, fontsize)
        setAlign(esc, align)
        setBold(esc, bold)
    }

    private fun printLine(esc: EscCommand) {
        // Only the size is reset, so the dash run prints at single width whatever the previous
        // item used; alignment and emphasis stay as they were.
        setFont(esc, Fontsize.normal)
        esc.addText("--------------------------------\n")
    }

    private fun printEmptyLine(esc: EscCommand) {
        esc.addPrintAndLineFeed()
    }

    private fun printText(esc: EscCommand, textItem: PrintItem) {
        // Skips both a null text and the literal string "null", so neither prints anything.
        if (null != textItem.text && "null" != textItem.text) {
            setStyle(esc, textItem.fontSize, textItem.align, textItem.bold)
            esc.addText(textItem.text + "\n")
        }
    }

    private fun printBitmap(esc: EscCommand, bitmap: Bitmap) {
        // The centered alignment stays in effect for later items that do not set their own, such
        // as tables, lines and empty lines.
        setAlign(esc, Align.center)
        esc.drawImage(bitmap)
    }

    private fun printTable(esc: EscCommand, tableItem: PrintItem) {
        // A null or empty table prints nothing.
        if (tableItem.table.isNullOrEmpty()) return
        tableItem.table?.let {
            //大字体且表头为四列“菜品”时，按大字体表格单独排版
            if (tableItem.fontSize == Fontsize.large && it[0].size == 4 && it[0][0] == "菜品") {
                // printLargeTable prints the whole table, header included, so the return skips the
                // normal row loop.
                printLargeTable(esc, tableItem)
                return
            }
            // The item's style is set once for all rows.
            setStyle(esc, tableItem.fontSize, tableItem.align, tableItem.bold)
            LogUtils.d("GB printTable ---------------------------打印表格行数：" + it.size)
            it.forEach { row ->
                when (row.size) {
                    1 -> {//仅一列：左对齐
                        esc.addText(row[0] + "\n")
                    }

                    2 -> {//仅两列：第一列左对齐，第二列右对齐
                        // The first cell is split into chunks of 18 by StrUtil. The first chunk
                        // prints at 0 with the second cell at 270 on the same line, and each
                        // further chunk gets its own line from position 0. For example, a first
                        // cell split into three chunks takes three lines, with the second cell
                        // only on the first line.
                        val arrayFirst = StrUtil.getStrArrayLines(row[0], 18)
                        arrayFirst.forEachIndexed { index, s ->
                            if (index == 0) {
                                esc.addSetAbsolutePrintPosition(arrayColumn2[0].toShort())
                                esc.addText(s)
                                esc.addSetAbsolutePrintPosition(arrayColumn2[1].toShort())
                                esc.addText(row[1] + "\n")
                            } else {
                                esc.addSetAbsolutePrintPosition(0.toShort())
                                esc.addText(s + "\n")
                            }
                        }
                    }

                    3 -> {//三列：第一列左对齐，第二列居中对齐，最后一列右对齐
                        // Same wrapping as two-cell rows, at a chunk width of 10. On the first
                        // line the cells start at 0, 140 and 280.
                        val arrayFirst = StrUtil.getStrArrayLines(row[0], 10)
                        arrayFirst.forEachIndexed { index, s ->
                            if (index == 0) {
                                esc.addSetAbsolutePrintPosition(arrayColumn3[0].toShort())
                                esc.addText(s)
                                esc.addSetAbsolutePrintPosition(arrayColumn3[1].toShort())
                                esc.addText(row[1])
                                esc.addSetAbsolutePrintPosition(arrayColumn3[2].toShort())
                                esc.addText(row[2] + "\n")
                            } else {
                                esc.addSetAbsolutePrintPosition(0.toShort())
                                esc.addText(s + "\n")
                            }
                        }
                    }

                    4 -> {
                        // Wrap widths are 10 for the first cell and 6 for the others, and 8 and 4
                        // when the item is large. Large doubles character width, so each chunk
                        // needs more space.
                        var col_size_one = 10
                        var col_size_two = 6
                        if (tableItem.fontSize == Fontsize.large) {
                            col_size_one = 8
                            col_size_two = 4
                        }
                        val one = StrUtil.getStrArrayLines(row[0], col_size_one)
                        val two = StrUtil.getStrArrayLines(row[1], col_size_two)
                        val three = StrUtil.getStrArrayLines(row[2], col_size_two)
                        val four = StrUtil.getStrArrayLines(row[3], col_size_two)
                        // The row takes as many lines as its longest wrapped cell. Line i prints
                        // the i-th chunk of each cell that has one. With chunk counts 2, 1, 1 and
                        // 1, the row takes two lines, and the second line holds only the first
                        // cell's remainder.
                        var max = StrUtil.getMax(one.size, two.size)
                        max = StrUtil.getMax(three.size, max)
                        max = StrUtil.getMax(four.size, max)
                        for (i in 0 until max) {
                            if (one.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[0].toShort())
                                esc.addText(one[i])
                            }
                            if (two.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
                                esc.addText(two[i])
                            }
                            if (three.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
                                esc.addText(three[i])
                            }
                            if (four.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
                                esc.addText(four[i])
                            }
                            esc.addText("\n")
                        }
                    }

                    else -> {//其他情况
                        // Rows with no cells or more than four cells are only logged and produce
                        // no output.
                        LogUtils.e("不支持" + row.size + "列打印")
                    }
                }
            }
            // The position is reset to 0 so that the content after the table starts at the left
            // margin.
            esc.addSetAbsolutePrintPosition(0.toShort())
            LogUtils.d("GB printTable ---------------------------打印表格结束：")
        }
    }

    private fun printLargeTable(esc: EscCommand, tableItem: PrintItem) {
        if (tableItem.table.isNullOrEmpty()) return
        tableItem.table?.let {
            // The header row is taken as the first row; the caller has already checked that it has
            // four cells.
            val tab = it[0]
            //表格的标题固定使用普通字体
            setFont(esc, Fontsize.normal)
            esc.addSetAbsolutePrintPosition(arrayColumn4[0].toShort())
            esc.addText(tab[0])
            esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
            esc.addText(tab[1])
            esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
            esc.addText(tab[2])
            esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
            esc.addText(tab[3] + "\n")
            // Rows below the header use the item's own size, alignment and emphasis.
            setStyle(esc, tableItem.fontSize, tableItem.align, tableItem.bold)
            LogUtils.d("GB printTable ---------------------------打印表格行数：" + it.size)
            // Starts at 1 to skip the header. Rows without exactly four cells are skipped without
            // a log.
            for (i in 1 until it.size) {
                val matcher = it[i]
                if (matcher.size == 4) {
                    val trueName = matcher[0]
                    // The name cell prints alone on a line at position 0. The other three cells go
                    // on the lines beneath it at the three-column positions.
                    esc.addSetAbsolutePrintPosition(0.toShort())
                    esc.addText(trueName + "\n")
                    // Dropping the name leaves the three value cells, at indexes 0 to 2.
                    val indexCol = matcher.drop(1).toTypedArray()
                    // Each value cell is wrapped at width 4, and the row takes as many lines as
                    // the longest of the three.
                    val one = StrUtil.getStrArrayLines(indexCol[0], 4)
                    val two = StrUtil.getStrArrayLines(indexCol[1], 4)
                    val three = StrUtil.getStrArrayLines(indexCol[2], 4)
                    val max = StrUtil.getMax(three.size,StrUtil.getMax(two.size, one.size))
                    for (j in 0 until max) {
                        if (one.size > j) {
                            esc.addSetAbsolutePrintPosition(arrayColumn3[0].toShort())
                            esc.addText(one[j])
                        }
                        if (two.size > j) {
                            esc.addSetAbsolutePrintPosition(arrayColumn3[1].toShort())
                            esc.addText(two[j])
                        }
                        if (three.size > j) {
                            esc.addSetAbsolutePrintPosition(arrayColumn3[2].toShort())
                            esc.addText(three[j])
                        }
                        esc.addText("\n")
                    }
                }
            }
            esc.addSetAbsolutePrintPosition(0.toShort())
        }
    }

    private fun printBarcode(esc: EscCommand, content: String) {
        // QR codes are centered, and the alignment stays centered for later items that do not set
        // their own.
        setAlign(esc, Align.center)
        //QR码
        esc.addSelectErrorCorrectionLevelForQRCode(49.toByte()) //设置QR码容错率

        esc.addSelectSizeOfModuleForQRCode(4.toByte()) //设置模块像素大小

        esc.addStoreQRCodeData(content) //设置发送的二维码数据
        esc.addPrintQRCode() //打印二维码
        // A line feed follows the QR print command.
        esc.addPrintAndLineFeed()
    }

    private fun printOneCode(esc: EscCommand, content: String) {
        // Barcodes are also centered, leaving the alignment centered afterwards.
        setAlign(esc, Align.center)
        //条形码
        esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW)
        esc.addSetBarcodeHeight(60.toByte())
        esc.addSetBarcodeWidth(1.toByte())
        // The content goes through genCodeB before it is added as a Code 128 command.
        esc.addCODE128(esc.genCodeB(content)) //打印Code128码
        esc.addPrintAndLineFeed()
    }

    private fun printCutPaper(esc: EscCommand) {
        // Four lines are fed before the cut command, so the cut falls below the last printed
        // content.
        esc.addPrintAndFeedLines(4.toByte())
        esc.addCutPaper()
    }
}

/*
 * Renders a PrintBuilder's items into one EscCommand buffer and sends it to a network printer
 * through a Gprinter EthernetPort. preCheckPrinterStatus opens the port to the given IP and passes
 * it to GbPrinterUtil for the status check. doPrint then builds every item into one buffer and
 * writes it in a single call. afterCheckPrinterStatus reports success or failure from writeFailed
 * and closes the port. The companion flag isWorking is shared by every instance and turns away a
 * new pre-check while it is set. Table columns are placed by absolute print positions taken from
 * the column arrays.
 */
package com.talvilia.cashpos.printer.vendor.gb.output

import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.talvilia.cashpos.printer.vendor.gb.utils.GbPrinterUtil
import com.gprinter.bean.PrinterDevices
import com.gprinter.command.EscCommand
import com.gprinter.io.EthernetPort
import com.gprinter.io.PortManager
import com.gprinter.utils.ConnMethod

class GbNet80PrinterOutput : BasePrinterOutput<String>() {

    /**
     * Opened in preCheckPrinterStatus, written by doPrint and closed in afterCheckPrinterStatus.
     * While it is null, doPrint's write is skipped without an error, so writeFailed stays false.
     */
    var portManager: EthernetPort? = null
    var connected = false
    /**
     * Cleared at the start of each doPrint and set only when the write throws.
     * afterCheckPrinterStatus reads it to pick between onFailure(ERROR) and onSuccess.
     */
    private var writeFailed = false

    companion object {
        /**
         * Lives in the companion, so it is one flag for all instances. It is volatile so other
         * threads see the change. This class sets it when a pre-check starts and clears it only
         * when the port fails to open or an exception is caught.
         */
        @Volatile
        var isWorking = false
    }

    /**
     * Starting positions of each column, passed to addSetAbsolutePrintPosition. Only arrayColumn3
     * and arrayColumn4 are read by the table code below.
     */
    private val arrayColumn2 = arrayOf(0, 480)
    private val arrayColumn3 = arrayOf(0, 190, 380)
    private val arrayColumn4 = arrayOf(0, 150, 300, 455)


    /**
     * instance is the printer's IP address. When it is null the whole body is skipped and onCheck
     * is never called, so the caller gets no callback at all.
     */
    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        instance?.let {
            try {
                // A second pre-check while the flag is still set is refused at once, and nothing
                // is opened or reset.
                if (isWorking) {
                    LogUtils.d("GbNet80 preCheckPrinterStatus --------------忙碌状态")
                    onCheck.onFailure(OutputStatus.ERROR_BUSY)
                    return
                }
                isWorking = true
                LogUtils.d("GbNet80 preCheckPrinterStatus --------------开始连接:")

                // Describes the printer as a WIFI connection to the given IP on port 9100. The
                // port is created from this description on the next line.
                val devices = PrinterDevices.Build().setContext(Utils.getApp())
                        .setConnMethod(ConnMethod.WIFI)
                        .setIp(instance)
                        .setPort(9100)
                        .build()

                // 创建EthernetPort实例
                portManager = EthernetPort(devices)

                val openPort = portManager!!.openPort()
                LogUtils.e("GbNet80 建立连接返回值openPort->$openPort")
                if (openPort) {
                    LogUtils.d("GbNet80 openPort --------------连接成功")
                    connected = true
                    // On success the flag stays set and the final result reaches onCheck through
                    // GbPrinterUtil. The EthernetPort is passed as the library's PortManager type.
                    GbPrinterUtil.checkPrinterStatus(portManager as PortManager, onCheck)
                } else {
                    // The flag is cleared so a later attempt can proceed. A failed open is
                    // reported as ERROR_BUSY, the same status as the busy case.
                    isWorking = false
                    portManager?.closePort()
                    onCheck.onFailure(OutputStatus.ERROR_BUSY)
                }
            } catch (e: Exception) {
                // Any exception while building or opening the port is reported as a generic ERROR
                // and frees the flag.
                onCheck.onFailure(OutputStatus.ERROR)
                isWorking = false
                LogUtils.e("GbNet80 preCheckPrinterStatus:" + e.message)
            }
        }

    }

    /**
     * The outcome depends only on writeFailed from the last doPrint and is reported before the
     * port is closed. An exception from closePort is only printed and does not change the result
     * already sent.
     */
    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        if (writeFailed) {
            onCheck.onFailure(OutputStatus.ERROR)
        } else {
            onCheck.onSuccess()
        }
        LogUtils.e("GbNet80 调用portManager.closePort()")
        try {
            LogUtils.e("GbNet80 closePort ->${portManager?.closePort()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun doPrint(printBuilder: PrintBuilder) {
        LogUtils.d("GbNet80 doPrint...${printBuilder.messageId}")
        // Reset here so a failure from an earlier job does not carry over into this one.
        writeFailed = false

        // All items go into this single buffer, starting with printer initialisation, and are sent
        // only once after the loop.
        val esc = EscCommand()
        esc.addInitializePrinter()

        // Items are handled in builder order. QRCODE items read the barcode field and BARCODE
        // items read onecode. Items with a null payload, and types not listed, add nothing to the
        // buffer.
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.TEXT -> {
                    printText(esc, it)
                }

                PrintItem.PrintType.TABLE -> {
                    printTable(esc, it)
                }

                PrintItem.PrintType.BITMAP -> {
                    it.bitmap?.let {
                        printBitmap(esc, it)
                    }
                }

                PrintItem.PrintType.QRCODE -> {
                    it.barcode?.let {
                        printBarcode(esc, it)
                    }
                }

                PrintItem.PrintType.BARCODE -> {
                    it.onecode?.let {
                        printOneCode(esc, it)
                    }
                }

                PrintItem.PrintType.LINE -> {
                    printLine(esc)
                }

                PrintItem.PrintType.EMPTY_LINE -> {
                    printEmptyLine(esc)
                }

                PrintItem.PrintType.CUT -> {
                    printCutPaper(esc)
                }

                else -> {
                }
            }
        }

        // A throw here marks the whole job as failed, since the buffer is sent in one piece.
        try {
            portManager?.writeDataImmediately(esc.command)
        } catch (e: Exception) {
            writeFailed = true
            e.printStackTrace()
        }

    }


    /**
     * Null or any value not listed falls back to left justification.
     */
    private fun setAlign(esc: EscCommand, align: Align?) {
        when (align) {
            Align.left -> {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
            }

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
     * large doubles both width and height, middle doubles only the height, and normal or null uses
     * the 1x1 size. For example, middle yields MUL_1 by MUL_2.
     */
    private fun setFont(esc: EscCommand, fontsize: Fontsize?) {
        if (fontsize == Fontsize.large) {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2)
        } else if (fontsize == Fontsize.middle) {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_2)
        } else {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1)
        }
    }

    private fun setBold(esc: EscCommand, bold: Bold?) {
        if (bold == Bold.bold) {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON)
        } else {
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF)
        }
    }


    /**
     * Font, alignment and bold are all written again here, so every styled item resets what
     * earlier items left behind.
     */
    private fun setStyle(esc: EscCommand, fontsize: Fontsize?, align: Align?, bold: Bold?) {
        setFont(esc, fontsize)
        setAlign(esc, align)
        setBold(esc, bold)
    }

    /**
     * Only the font is reset, so the alignment and bold state of the previous item stay in effect
     * for the dashes.
     */
    private fun printLine(esc: EscCommand) {
        setFont(esc, Fontsize.normal)
        esc.addText("------------------------------------------------\n")
    }

    private fun printEmptyLine(esc: EscCommand) {
        esc.addPrintAndLineFeed()
    }

    private fun printText(esc: EscCommand, textItem: PrintItem) {
        // Skips both a null text and the literal string "null", so nothing at all is printed for
        // them, not even an empty line.
        if (textItem.text != null && textItem.text != "null") {
            setStyle(esc, textItem.fontSize, textItem.align, textItem.bold)
            esc.addText(textItem.text + "\n")
        }
    }

    /**
     * A null or empty table prints nothing.
     */
    private fun printTable(esc: EscCommand, tableItem: PrintItem) {
        if (tableItem.table == null || tableItem.table!!.isEmpty()) {
            return
        }
        val table = tableItem.table!!
        //替换整个table的打印，一次性打印一整个后续就不用处理了
        if (tableItem.fontSize == Fontsize.large && table[0].size == 4 && table[0][0] == "菜品") {
            printLargeTable(esc, tableItem)
            return
        } else {
            setStyle(esc, tableItem.fontSize, tableItem.align, tableItem.bold)
            //设置一般的样式，后续只要是打印两列以上的列表都是用StrUtil来进行换行的
            table.forEach {
                when (it.size) {
                    // A single cell is printed as its own line, using the alignment set by
                    // setStyle.
                    1 -> esc.addText(it[0] + "\n")
                    2 -> {
                        // Both large and middle fonts count as double size for the two-column
                        // helper, because both double the character height. It is called with 80
                        // and the AIBAO brand key.
                        val doubleSize = (tableItem.fontSize == Fontsize.large || tableItem.fontSize == Fontsize.middle)
                        esc.addText(TableUtils.getInstance().printTwoColum(80, it[0], it[1], doubleSize, PrinterBrand.AIBAO.key) + "\n")
                    }

                    3 -> {
                        // The first cell is split by StrUtil.getStrArrayLines with a limit of 8
                        // for the large font and 16 otherwise.
                        val maxSize = if (tableItem.fontSize == Fontsize.large) 8 else 16
                        val col0Strs = StrUtil.getStrArrayLines(it[0], maxSize)
                        // The first piece shares a row with cells 1 and 2. Each later piece goes
                        // alone on a new row at position 0, so cells 1 and 2 appear only once.
                        col0Strs.forEachIndexed { index, s ->
                            if (index == 0) {
                                esc.addSetAbsolutePrintPosition(arrayColumn3[0].toShort())
                                esc.addText(s)

                                esc.addSetAbsolutePrintPosition(arrayColumn3[1].toShort())
                                esc.addText(it[1])

                                esc.addSetAbsolutePrintPosition(arrayColumn3[2].toShort())
                                esc.addText(it[2] + "\n")
                            } else {
                                esc.addSetAbsolutePrintPosition(0.toShort())
                                esc.addText(s + "\n")
                            }
                        }
                    }

                    4 -> {
                        // 商品名称、数量、单价、总计。
                        val max1 = if (tableItem.fontSize == Fontsize.large) 6 else 10 // 商品名称
                        val max2 = if (tableItem.fontSize == Fontsize.large) 4 else 8

                        // Each cell is split separately, the first with max1 (6 or 10) and the
                        // rest with max2 (4 or 8). The row count is the largest piece count. For
                        // example, if the name gives 3 pieces and the other cells 1 each, the loop
                        // runs 3 times. The first pass prints all four columns, and the next two
                        // print only the name pieces at column 0.
                        val strArrayLines = StrUtil.getStrArrayLines(it[0], max1)
                        val strArrayLines1 = StrUtil.getStrArrayLines(it[1], max2)
                        val strArrayLines2 = StrUtil.getStrArrayLines(it[2], max2)
                        var maxLength = StrUtil.getMax(strArrayLines1.size, strArrayLines2.size)
                        val strArrayLines3 = StrUtil.getStrArrayLines(it[3], max2)
                        maxLength = StrUtil.getMax(strArrayLines3.size, maxLength)
                        maxLength = StrUtil.getMax(strArrayLines.size, maxLength)

                        // A cell with fewer pieces than the current row is skipped on that row.
                        // This leaves its column blank instead of indexing past the end.
                        for (i in 0 until maxLength) {
                            if (strArrayLines.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[0].toShort())
                                esc.addText(strArrayLines[i])
                            }
                            if (strArrayLines1.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
                                esc.addText(strArrayLines1[i])
                            }
                            if (strArrayLines2.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
                                esc.addText(strArrayLines2[i])
                            }
                            if (strArrayLines3.size > i) {
                                esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
                                esc.addText(strArrayLines3[i])
                            }
                            esc.addText("\n")
                        }
                    }

                    else -> {
                        // Rows with zero or more than four cells are only logged and add nothing
                        // to the buffer.
                        LogUtils.e("不支持" + it.size + "列打印")
                    }
                }
            }
        }

    }

    /**
     * The header row is printed at normal size on one line. Every later four-cell row is then
     * printed as its first cell on a line of its own, followed by its other three cells in columns
     * 1 to 3. Rows of any other size are skipped without a log.
     */
    private fun printLargeTable(esc: EscCommand, tableItem: PrintItem) {
        if (tableItem.table == null || tableItem.table!!.isEmpty()) {
            return
        }
        val table = tableItem.table
        val headRow = table!![0]
        // The header is printed before setStyle, so it uses the normal size while the data rows
        // use the item's large font.
        setFont(esc, Fontsize.normal) //打印表头设置为默认大小以在同一行显示。
        esc.addSetAbsolutePrintPosition(arrayColumn4[0].toShort())
        esc.addText(headRow[0])
        esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
        esc.addText(headRow[1])
        esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
        esc.addText(headRow[2])
        esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
        esc.addText(headRow[3] + "\n")
        // The item's style is applied only after the header line, so it affects the data rows
        // alone.
        setStyle(esc, tableItem.fontSize, tableItem.align, tableItem.bold)

        LogUtils.d("GB printTable ---------------------------打印表格行数：" + table.size)
        //一般表格的第一行是表头，剩余都是数据
        for (i in 1 until table.size) {
            val row = table[i]
            if (row.size == 4) {
                val title = row[0]
                esc.addSetAbsolutePrintPosition(0.toShort())
                esc.addText(title + "\n")

                // dataRow holds the last three cells. Each is split with a fixed limit of 4, and
                // the row count is the largest piece count among them. Column 0 stays empty on
                // these rows because the first cell was already printed above.
                val dataRow = row.drop(1).toTypedArray()
                val max2 = 4
                val strArrayLines1 = StrUtil.getStrArrayLines(dataRow[0], max2)
                val strArrayLines2 = StrUtil.getStrArrayLines(dataRow[1], max2)
                val strArrayLines3 = StrUtil.getStrArrayLines(dataRow[2], max2)
                var maxLength = StrUtil.getMax(strArrayLines2.size, strArrayLines1.size)
                maxLength = StrUtil.getMax(strArrayLines3.size, maxLength)

                for (j in 0 until maxLength) {
                    if (strArrayLines1.size > j) {
                        esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
                        esc.addText(strArrayLines1[j])
                    }
                    if (strArrayLines2.size > j) {
                        esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
                        esc.addText(strArrayLines2[j])
                    }
                    if (strArrayLines3.size > j) {
                        esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
                        esc.addText(strArrayLines3[j])
                    }
                    esc.addText("\n")
                }
            }
        }
        // Returns the print position to 0 so items after the table do not start at a column
        // offset.
        esc.addSetAbsolutePrintPosition(0.toShort())
    }

    private fun printBitmap(esc: EscCommand, bitmap: Bitmap) {
        // Sets center alignment, which stays in effect for later items until something sets the
        // alignment again.
        setAlign(esc, Align.center)
        esc.drawImage(bitmap, 384)
    }

    private fun printBarcode(esc: EscCommand, content: String) {
        setAlign(esc, Align.center)
        // The error correction level and module size are set before the data is stored. The code
        // is then printed from that stored data and followed by a line feed.
        esc.addSelectErrorCorrectionLevelForQRCode(49.toByte().toByte())
        esc.addSelectSizeOfModuleForQRCode(4.toByte().toByte())
        esc.addStoreQRCodeData(content)
        esc.addPrintQRCode()
        esc.addPrintAndLineFeed()
    }

    private fun printOneCode(esc: EscCommand, content: String) {
        setAlign(esc, Align.center)
        esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW)
        esc.addSetBarcodeHeight(60.toByte())
        esc.addSetBarcodeWidth(1.toByte())
        // The content goes through genCodeB before being passed to addCODE128, and the
        // human-readable text is printed below the bars.
        esc.addCODE128(esc.genCodeB(content))
        esc.addPrintAndLineFeed()
    }

    private fun printCutPaper(esc: EscCommand) {
        // Feeds 4 lines before cutting, so the last printed line is pushed out before the cut.
        esc.addPrintAndFeedLines(4.toByte().toByte())
        esc.addCutPaper()
    }

}

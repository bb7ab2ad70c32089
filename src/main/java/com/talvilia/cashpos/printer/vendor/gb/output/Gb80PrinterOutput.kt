/*
 * Turns a PrintBuilder's items into one ESC/POS command buffer for an 80 mm GPrinter-driven
 * receipt printer and sends it over a PortManager. doRealPrint starts the buffer with a printer
 * reset, then routes each item to a helper that appends style, position and text commands. Style
 * commands persist in the buffer, so an item inherits any size, bold or alignment that an earlier
 * item left set and does not itself reset. The two status checks query the port before and after a
 * print and report through ICheckPrinterStatus callbacks. Tables are laid out by absolute dot
 * positions from the column arrays, with long cells wrapped onto extra lines.
 */
package com.talvilia.cashpos.printer.vendor.gb.output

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
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.gprinter.command.EscCommand
import com.gprinter.command.EscCommand.ENABLE
import com.gprinter.command.EscCommand.HEIGHT_ZOOM
import com.gprinter.command.EscCommand.HRI_POSITION
import com.gprinter.command.EscCommand.JUSTIFICATION
import com.gprinter.command.EscCommand.WIDTH_ZOOM
import com.gprinter.io.PortManager

class Gb80PrinterOutput : BasePrinterOutput<PortManager>() {
    // 各列的起始打印位置（点）
    private val arrayColumn2 by lazy {
        arrayOf(
            0,
            480,
        )
    }
    /**
     * Dot offsets for the three columns of a three-cell row; only the first line of a wrapped row
     * uses the second and third offsets.
     */
    private val arrayColumn3 by lazy {
        arrayOf(
            0,
            190,
            380,
        )
    }
    /**
     * Dot offsets for four-cell rows, shared by printTable and printLargeTable so headers and
     * detail lines line up.
     */
    private val arrayColumn4 by lazy {
        arrayOf(
            0,
            150,
            300,
            455,
        )
    }

    /**
     * Needs printerInstance to be set; the !! throws when it is null rather than reporting through
     * a status callback.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        val instancePrinter = printerInstance!!
        doRealPrint(instancePrinter, printBuilder)
    }

    /**
     * Status 0 means ready, and -2, -3 and -4 map to paper empty, cover open and overheated. Any
     * other code, or an exception from the port, is reported as ERROR_CONNECT_DISABLE, so each
     * path ends in exactly one callback.
     */
    override fun preCheckPrinterStatus(
        instance: PortManager?,
        onCheck: ICheckPrinterStatus
    ) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
        } else {
            try {
                when (instance.getPrinterStatus(instance.command)) {
                    0 -> onCheck.onSuccess()
                    -2 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    -3 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                    -4 -> onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
                    else -> onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
                }
            } catch (e: Exception) {
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        }
    }

    /**
     * Same status mapping as preCheckPrinterStatus, run after printing so a fault raised during
     * the job is still reported.
     */
    override fun afterCheckPrinterStatus(
        instance: PortManager?,
        onCheck: ICheckPrinterStatus
    ) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
        } else {
            try {
                when (instance.getPrinterStatus(instance.command)) {
                    0 -> onCheck.onSuccess()

                    -2 -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)

                    -3 -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)

                    -4 -> onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)

                    else -> onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
                }
            } catch (e: Exception) {
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        }
    }

    private fun doRealPrint(
        instancePrinter: PortManager,
        printBuilder: PrintBuilder
    ) {
        // All items are gathered into this single buffer and written once at the end, so nothing
        // reaches the printer until every item has been encoded.
        val commandSets = EscCommand()
        commandSets.addInitializePrinter()
        // Items are handled in builder order. Bitmap, QR code and barcode items whose payload is
        // null are skipped, and unknown types are ignored.
        printBuilder.forEach { printItem ->
            when (printItem.type) {
                PrintType.LINE -> printLine(commandSets)
                PrintType.EMPTY_LINE -> printEmptyLine(commandSets)
                PrintType.TEXT -> printText(commandSets, printItem)
                PrintType.TABLE -> printTable(commandSets, printItem)
                PrintType.BITMAP -> {
                    printItem.bitmap?.let { printBitmap(commandSets, it) }
                }
                PrintType.QRCODE -> {
                    printItem.barcode?.let { printBarcode(commandSets, it) }
                }
                PrintType.BARCODE -> {
                    printItem.onecode?.let { printOneCode(commandSets, it) }
                }
                PrintType.CUT -> printCutPaper(commandSets)
                else -> {
                }
            }
        }

        try {
            // A write failure is only printed to the stack trace. The caller gets no status from
            // here, so afterCheckPrinterStatus is the place to learn of a problem.
            instancePrinter.writeDataImmediately(commandSets.command)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAlign(
        esc: EscCommand,
        align: Align?
    ) {
        // A null or unmatched alignment falls back to left.
        when (align) {
            Align.center -> esc.addSelectJustification(JUSTIFICATION.CENTER)
            Align.left -> esc.addSelectJustification(JUSTIFICATION.LEFT)
            Align.right -> esc.addSelectJustification(JUSTIFICATION.RIGHT)
            else -> esc.addSelectJustification(JUSTIFICATION.LEFT)
        }
    }

    private fun setFont(
        esc: EscCommand,
        fontsize: Fontsize?
    ) {
        // Large is double width and height, middle is normal width with double height, and null or
        // any other size is 1x1.
        if (fontsize === Fontsize.large) {
            esc.addSetCharcterSize(WIDTH_ZOOM.MUL_2, HEIGHT_ZOOM.MUL_2)
        } else if (fontsize === Fontsize.middle) {
            esc.addSetCharcterSize(WIDTH_ZOOM.MUL_1, HEIGHT_ZOOM.MUL_2)
        } else {
            esc.addSetCharcterSize(WIDTH_ZOOM.MUL_1, HEIGHT_ZOOM.MUL_1)
        }
    }

    private fun setBold(
        esc: EscCommand,
        bold: Bold?
    ) {
        if (bold === Bold.bold) { // 粗体
            esc.addTurnEmphasizedModeOnOrOff(ENABLE.ON)
        } else { // 非粗体
            esc.addTurnEmphasizedModeOnOrOff(ENABLE.OFF)
        }
    }

    private fun setStyle(
        esc: EscCommand,
        fontsize: Fontsize?,
        align: Align?,
        bold: Bold?
    ) {
        setFont(esc, fontsize)
        setAlign(esc, align)
        setBold(esc, bold)
    }

    // 行
    private fun printLine(esc: EscCommand) {
        setFont(esc, Fontsize.normal)
        // The separator is drawn at normal size so its 48 dashes fill one line, but bold and
        // alignment are left as earlier items set them.
        esc.addText("------------------------------------------------\n")
    }

    // 空行
    private fun printEmptyLine(esc: EscCommand) {
        esc.addPrintAndLineFeed()
    }

    private fun printText(
        esc: EscCommand,
        textItem: PrintItem
    ) {
        // Text that is null or the literal string "null" prints nothing and leaves the current
        // style untouched.
        if (null == textItem.text || "null" == textItem.text) {
            return
        }
        setStyle(esc, textItem.fontSize, textItem.align, textItem.bold)
        esc.addText("""${textItem.text}
""")
    }

    // 打印图片
    private fun printBitmap(
        esc: EscCommand,
        bitmap: Bitmap
    ) {
        // Centering is set before the image is drawn and is not reset, so later items stay
        // centered until they set their own alignment.
        setAlign(esc, Align.center)
        esc.drawImage(bitmap, 384)
    }

    private fun printTable(
        esc: EscCommand,
        tableItem: PrintItem
    ) {
        val table = tableItem.table ?: return
        if (table.isEmpty()) return
        // A large-font four-column table whose header cell is "菜品" goes to the separate large
        // layout. A large four-column table with any other header falls through to the generic
        // four-column branch.
        if (tableItem.fontSize == Fontsize.large && table[0].size == 4 && table[0][0] == "菜品") {
            printLargeTable(esc, tableItem)
            return
        }
        // Style is set once for the whole table, so every row shares its size, alignment and bold.
        setStyle(esc, tableItem.fontSize, tableItem.align, tableItem.bold)
        for (s in table) {
            when (s.size) {
                1 -> esc.addText("${s[0]}\n")
                2 -> {
                    // Middle counts as big here because both sizes double the character height.
                    val isBig = tableItem.fontSize === Fontsize.large ||
                            tableItem.fontSize === Fontsize.middle
                    esc.addText(
                        """${TableUtils.getInstance().printTwoColum(80, s[0], s[1], isBig, PrinterBrand.AIBAO.key)}
""",
                    )
                }
                3 -> {
                    // The first cell wraps at 8 characters in large font and 16 otherwise. For
                    // example, if it splits into three pieces, line one holds piece one with cells
                    // two and three at dots 190 and 380, and pieces two and three follow alone at
                    // position 0.
                    val col3s = if (tableItem.fontSize === Fontsize.large) 8 else 16
                    var k = 0
                    for (c in StrUtil.getStrArrayLines(s[0], col3s)) {
                        if (k == 0) {
                            esc.addSetAbsolutePrintPosition(arrayColumn3[0].toShort())
                            esc.addText(c)
                            esc.addSetAbsolutePrintPosition(arrayColumn3[1].toShort())
                            esc.addText(s[1])
                            esc.addSetAbsolutePrintPosition(arrayColumn3[2].toShort())
                            esc.addText("""${s[2]}
""")
                        } else {
                            esc.addSetAbsolutePrintPosition(0.toShort())
                            esc.addText("""$c
""")
                        }
                        k++
                    }
                }
                4 -> {
                    // Large font narrows the wrap widths to 6 for the first cell and 4 for the
                    // others, against 10 and 8 at other sizes.
                    var col4s = 8
                    val col4c: Int
                    if (tableItem.fontSize === Fontsize.large) {
                        col4s = 4
                        col4c = 6
                    } else {
                        col4c = 10
                    }
                    val temp1 = StrUtil.getStrArrayLines(s[0], col4c)
                    val temp2 = StrUtil.getStrArrayLines(s[1], col4s)
                    val temp3 = StrUtil.getStrArrayLines(s[2], col4s)
                    val temp4 = StrUtil.getStrArrayLines(s[3], col4s)
                    // The row spans as many lines as its longest wrapped cell. For example, if the
                    // first cell splits into 3 pieces and the rest into 1, line one prints all
                    // four and lines two and three print only the first column.
                    val maxS =
                        StrUtil.getMax(temp4.size, StrUtil.getMax(temp3.size, StrUtil.getMax(temp1.size, temp2.size)))
                    for (k in 0 until maxS) {
                        if (temp1.size > k) {
                            esc.addSetAbsolutePrintPosition(arrayColumn4[0].toShort())
                            esc.addText(temp1[k])
                        }
                        if (temp2.size > k) {
                            esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
                            esc.addText(temp2[k])
                        }
                        if (temp3.size > k) {
                            esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
                            esc.addText(temp3[k])
                        }
                        if (temp4.size > k) {
                            esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
                            esc.addText(temp4[k])
                        }
                        // Each composed line ends with its own newline, because the positioning
                        // commands alone do not advance the paper.
                        esc.addText("\n")
                    }
                }
                else -> LogUtils.e("不支持" + s.size + "列打印")
            }
        }
    }

    // 大字体四列表格：表头用正常字号，每行先单独打印名称，再按列打印其余三项
    private fun printLargeTable(
        esc: EscCommand,
        tableItem: PrintItem
    ) {
        // The caller has already checked that row 0 has four cells. Later rows that do not have
        // exactly four cells are skipped.
        val table = tableItem.table ?: return
        if (table.isEmpty()) return

        val firstS = table[0]
        // The header is printed at normal size, using the same four column offsets as the generic
        // layout.
        setFont(esc, Fontsize.normal)
        esc.addSetAbsolutePrintPosition(arrayColumn4[0].toShort())
        esc.addText(firstS[0])
        esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
        esc.addText(firstS[1])
        esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
        esc.addText(firstS[2])
        esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
        esc.addText("""${firstS[3]}
""")

        // Detail rows then switch to the table's own style, which here is always large.
        setStyle(esc, tableItem.fontSize, tableItem.align, tableItem.bold)
        // Each of the three value cells wraps at 4 characters per line.
        val s2_4 = 4
        LogUtils.d("GB printTable ---------------------------打印表格行数：" + table.size)
        for (j in 1 until table.size) {
            val detailTable = table[j]
            if (detailTable.size == 4) {
                val name = detailTable[0]
                // The name gets a full line of its own at position 0, so at large size it is never
                // squeezed into the first column.
                esc.addSetAbsolutePrintPosition(0.toShort())
                esc.addText("""$name
""")
                val other = detailTable.drop(1).toTypedArray()

                val num = StrUtil.getStrArrayLines(other[0], s2_4)
                val price = StrUtil.getStrArrayLines(other[1], s2_4)
                val discountPrice = StrUtil.getStrArrayLines(other[2], s2_4)
                // Value lines are counted from the longest of the three wrapped cells. A cell with
                // fewer pieces leaves its column blank on the extra lines.
                val max = StrUtil.getMax(discountPrice.size, StrUtil.getMax(price.size, num.size))
                for (k in 0 until max) {
                    if (num.size > k) {
                        esc.addSetAbsolutePrintPosition(arrayColumn4[1].toShort())
                        esc.addText(num[k])
                    }
                    if (price.size > k) {
                        esc.addSetAbsolutePrintPosition(arrayColumn4[2].toShort())
                        esc.addText(price[k])
                    }
                    if (discountPrice.size > k) {
                        esc.addSetAbsolutePrintPosition(arrayColumn4[3].toShort())
                        esc.addText(discountPrice[k])
                    }
                    esc.addText("\n")
                }
            }
        }
        // The print position is set back to 0 so the next item does not start at a column offset.
        esc.addSetAbsolutePrintPosition(0.toShort())
    }

    private fun printBarcode(
        esc: EscCommand,
        content: String
    ) {
        setAlign(esc, Align.center)
        // Error correction level and module size must be set before the data is stored, and the
        // data must be stored before the print command. Reordering these calls would print with
        // the wrong settings or with no stored data.
        esc.addSelectErrorCorrectionLevelForQRCode(0x31.toByte()) //设置纠错等级
        esc.addSelectSizeOfModuleForQRCode(4.toByte()) // 设置 qrcode 模块大小
        esc.addStoreQRCodeData(content) // 设置 qrcode 内容
        esc.addPrintQRCode() // 打印 qrcode
        // This line feed moves the paper past the code before the next item.
        esc.addPrintAndLineFeed()
    }

    private fun printOneCode(
        esc: EscCommand,
        content: String
    ) {
        setAlign(esc, Align.center)
        esc.addSelectPrintingPositionForHRICharacters(HRI_POSITION.BELOW) // 设置条码可识别字符位置在条码下方
        esc.addSetBarcodeHeight(60.toByte()) // 设置条形码高度为60点
        esc.addSetBarcodeWidth(1.toByte()) // 设置条形码单元宽度
        // The content is encoded with genCodeB before being passed as CODE128 data. Height is 60
        // dots, the module width is 1, and the readable text prints below the bars.
        esc.addCODE128(esc.genCodeB(content)) // 使用CODE128打印条码

        esc.addPrintAndLineFeed()
    }

    private fun printCutPaper(esc: EscCommand) {
        // Feeds four lines before the cut command, so content printed just before the cut is
        // advanced before the paper is cut.
        esc.addPrintAndFeedLines(4.toByte())
        esc.addCutPaper()
    }
}

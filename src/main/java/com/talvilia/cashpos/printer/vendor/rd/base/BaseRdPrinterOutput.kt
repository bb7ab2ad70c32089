/*
 * Turns a PrintBuilder's items into one ESC command buffer for an RTPrinter and writes that buffer
 * to the printer in a single call at the end of doPrint. Text, tables, QR codes, barcodes and
 * bitmaps each add their own settings and commands to the shared Cmd, in item order. Subclasses
 * provide the printer, the divider line, the per-column-count table offsets and the wrap length,
 * so the table and wrap code works unchanged across models. The two status-check methods report
 * back only through the ICheckPrinterStatus callback and return nothing.
 */
package com.talvilia.cashpos.printer.vendor.rd.base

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
import com.talvilia.cashpos.printer.common.util.debugLog
import com.talvilia.cashpos.printer.common.util.errorLog
import com.rt.printerlibrary.bean.Position
import com.rt.printerlibrary.cmd.Cmd
import com.rt.printerlibrary.cmd.EscFactory
import com.rt.printerlibrary.enumerate.BarcodeStringPosition
import com.rt.printerlibrary.enumerate.BarcodeType
import com.rt.printerlibrary.enumerate.BmpPrintMode
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.enumerate.ESCBarcodeFontTypeEnum
import com.rt.printerlibrary.enumerate.ESCFontTypeEnum
import com.rt.printerlibrary.enumerate.PrintRotation
import com.rt.printerlibrary.enumerate.QrcodeEccLevel
import com.rt.printerlibrary.enumerate.SettingEnum
import com.rt.printerlibrary.enumerate.TscFontTypeEnum
import com.rt.printerlibrary.exception.SdkException
import com.rt.printerlibrary.printer.RTPrinter
import com.rt.printerlibrary.setting.BarcodeSetting
import com.rt.printerlibrary.setting.BitmapSetting
import com.rt.printerlibrary.setting.CommonSetting
import com.rt.printerlibrary.setting.TextSetting
import com.rt.printerlibrary.utils.PrintStatusCmd
import com.rt.printerlibrary.utils.PrinterStatusPareseUtils
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Most vendor-specific decisions go through the abstract members; the rest of the class only reads
 * them.
 */
abstract class BaseRdPrinterOutput<T> : BasePrinterOutput<T>() {

    /**
     * Built once, on first access, from the subclass and then reused for every LINE item and the
     * start and end log lines.
     */
    protected val lineStr by lazy {
        generateLineStr()
    }

    /**
     * Every text command below is encoded with this charset, except the LINE divider, which is
     * passed without one.
     */
    protected val charset by lazy {
        "GBK"
    }

    abstract fun generateLineStr(): String

    /**
     * A null printer makes every write in this class a no-op through the safe calls.
     */
    abstract fun getRealPrinter(): RTPrinter<Any>?

    protected open fun isNetPrinter(): Boolean = false

    /**
     * Chunk length used by getStrMaybeNextLine to split cell text; it must be positive, since a
     * zero length never shortens the remaining text and the split loop would not end.
     */
    abstract fun getSubLength(fontsize: Fontsize, tableColumn: Int): Int

    // 是否为58系列
    open fun is58(): Boolean = false

    /**
     * Keys are column counts and values are x offsets, as looked up by printTable; this map serves
     * every font size other than large, including middle.
     */
    private val offsetSmallMap by lazy {
        createTableOffsetByFontSize(Fontsize.normal)
    }

    abstract fun createTableOffsetByFontSize(fontSize: Fontsize): HashMap<Int, Array<Int>>

    /**
     * Used only when a table is printed in the large font, and as the default content layout for
     * the large dish table.
     */
    private val offsetLargeMap by lazy {
        createTableOffsetByFontSize(Fontsize.large)
    }

    fun preCheckPrinterStatusImpl(
        printer: RTPrinter<Any>?,
        onCheckPrinterStatus: ICheckPrinterStatus,
    ) {
        // The listener stays on the printer and reports on every status bean it receives, apart
        // from the immediate connection-based result further down; only an empty-paper flag counts
        // as failure there.
        printer?.setPrintListener { btnPrinterStatusBean ->
            val printerStatusStr = PrinterStatusPareseUtils.getPrinterStatusStr(
                btnPrinterStatusBean
            )
            debugLog {
                "[容大]打印前检查\$ -->" +
                        " onPrinterStatus: $printerStatusStr ${Thread.currentThread().name}"
            }

            if (btnPrinterStatusBean.blNoPaper) {
                onCheckPrinterStatus.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            } else {
                onCheckPrinterStatus.onSuccess()
            }
        }

        debugLog {
            "[容大]打印前检查$printer -->" +
                    " ${printer?.printerInterface?.connectState != ConnectStateEnum.NoConnect}${Thread.currentThread().name}"
        }

        // A null printer or interface makes this comparison false, so the check reports success.
        if (printer?.printerInterface?.connectState == ConnectStateEnum.NoConnect) {
            onCheckPrinterStatus.onFailure(OutputStatus.ERROR)
        } else {
            onCheckPrinterStatus.onSuccess()
        }
    }

    /**
     * Checks only the connection state, with no paper check; a null printer also ends in
     * onSuccess.
     */
    fun afterCheckPrinterStatusImpl(
        printer: RTPrinter<Any>?,
        onCheckPrinterStatus: ICheckPrinterStatus,
    ) {
        debugLog {
            "[容大]打印后检查$printer -->" +
                    " ${printer?.printerInterface?.connectState != ConnectStateEnum.NoConnect}"
        }

        if (printer?.printerInterface?.connectState == ConnectStateEnum.NoConnect) {
            onCheckPrinterStatus.onFailure(OutputStatus.ERROR)
        } else {
            onCheckPrinterStatus.onSuccess()
        }
    }

    /**
     * 容大打印机打印前需要检查的内容
     */
    private fun getPrintStauts() {
        debugLog {
            "[容大]打印前检查 getPrintStauts ${getRealPrinter()}"
        }
        // Sends the status query without waiting; nothing in this method reads a reply.
        val cmd = EscFactory().create()
        getRealPrinter()?.writeMsgAsync(cmd.getPrintStausCmd(PrintStatusCmd.cmd_print_100402))
        debugLog {
            "[容大]打印前检查 getPrintStauts after ${getRealPrinter()}"
        }

    }

    /**
     * Builds its text with TSC font settings at a fixed position of 80, 80 and double-size factors
     * of 1, and appends it to the given command in the class charset.
     */
    protected fun printText(cmd: Cmd, text: String) {
        val textSetting = TextSetting()
        textSetting.setTscFontTypeEnum(TscFontTypeEnum.Font_TSS24_BF2_For_Simple_Chinese)
        textSetting.setTxtPrintPosition(Position(80, 80))
        textSetting.setPrintRotation(PrintRotation.Rotate0)
        textSetting.setxMultiplication(1)
        textSetting.setyMultiplication(1)
        cmd.append(cmd.getTextCmd(textSetting, text, charset))
    }

    /**
     * Each item only appends to the local Cmd; nothing reaches the printer until the single write
     * after the loop, so a failed item drops only its own part of the ticket.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        debugLog {
            "$" + lineStr + "打印开始" + lineStr
        }

        val cmd: Cmd = EscFactory().create()
        // The ESC header comes first, followed by a left-align setting, so every ticket starts
        // from the same state.
        cmd.clear()

        // 초기화
        cmd.append(cmd.headerCmd)

        // 왼쪽 정렬
        val commandSetting = CommonSetting().apply {
            align = 0
        }
        cmd.append(cmd.getCommonSettingCmd(commandSetting))

        printBuilder.forEach {
            debugLog {
                ">>>: [${it.type}]${it.text}"
            }

            when (it.type) {
                PrintItem.PrintType.TABLE -> {
                    // A TABLE item must carry a font size; a null one throws here before anything
                    // is sent.
                    printTable(cmd, it.table, it.fontSize!!)
                }

                PrintItem.PrintType.LINE -> {
                    // The divider starts on a new line and is centered with align 1.
                    cmd.append(cmd.getLFCRCmd())
                    val lengthTextSetting = TextSetting()
                    lengthTextSetting.escFontType = ESCFontTypeEnum.FONT_A_12x24
                    lengthTextSetting.align = 1
                    cmd.append(cmd.getTextCmd(lengthTextSetting, lineStr))
                }

                PrintItem.PrintType.EMPTY_LINE -> {
                    cmd.append(cmd.getLFCmd())
                }

                PrintItem.PrintType.BITMAP -> {
                    // A null bitmap skips the item, including its line feed.
                    it.bitmap?.let { bitmap ->
                        cmd.append(cmd.getLFCmd())
                        val commonSetting = CommonSetting()
                        commonSetting.align = 1
                        cmd.append(cmd.getCommonSettingCmd(commonSetting))
                        val bmpPrintMode = BmpPrintMode.MODE_MULTI_COLOR
                        val bitmapSetting = BitmapSetting()

                        bitmapSetting.bmpPrintMode = bmpPrintMode
                        // Caps the image at 320 dots wide; a SdkException from conversion drops
                        // only this image.
                        bitmapSetting.setBimtapLimitWidth(320)
                        try {
                            cmd.append(cmd.getBitmapCmd(bitmapSetting, bitmap))
                        } catch (e: SdkException) {
                            e.printStackTrace()
                        }
                    }
                }

                PrintItem.PrintType.CUT -> {
                    cmd.append(cmd.cmdCutNew)
                }

                PrintItem.PrintType.QRCODE -> {
                    cmd.append(cmd.getLFCmd())
                    val barcodeSetting = BarcodeSetting()
                    val commonSetting = CommonSetting()
                    commonSetting.align = 1
                    cmd.append(cmd.getCommonSettingCmd(commonSetting))
                    // 设置二维码点大小
                    barcodeSetting.qrcodeDotSize = 4
                    // QR codes use dot size 4 and error correction level M, centered by the
                    // preceding common setting.
                    barcodeSetting.qrcodeEccLevel = QrcodeEccLevel.M
                    try {
                        cmd.append(
                            cmd.getBarcodeCmd(
                                BarcodeType.QR_CODE,
                                barcodeSetting,
                                it.barcode
                            )
                        )
                    } catch (e: SdkException) {
                        e.printStackTrace()
                    }
                }

                PrintItem.PrintType.BARCODE -> {
                    cmd.append(cmd.getLFCmd())
                    // CODE128 from the item's onecode field, 80 dots high, bar width 2, with no
                    // text printed under the bars.
                    val barcodeSetting2 = BarcodeSetting()
                    // 设置是否打印条形码下面的文字
                    barcodeSetting2.setBarcodeStringPosition(BarcodeStringPosition.NONE)
                    // 设置条形码高度
                    barcodeSetting2.heightInDot = 80
                    // 设置条形码宽度
                    barcodeSetting2.barcodeWidth = 2
                    barcodeSetting2.qrcodeDotSize = 5
                    // 设置ESC条形码字体类型
                    barcodeSetting2.escBarcodFont = ESCBarcodeFontTypeEnum.BARFONT_A_12x24
                    try {
                        cmd.append(
                            cmd.getBarcodeCmd(
                                BarcodeType.CODE128,
                                barcodeSetting2,
                                it.onecode
                            )
                        )
                        LogUtils.e("BarcodeType.UPC_A")
                    } catch (e: SdkException) {
                        e.printStackTrace()
                    }
                    cmd.append(cmd.getLFCRCmd())
                }

                PrintItem.PrintType.TEXT -> {
                    // A null or empty text skips only this item and moves on to the next one.
                    if (it.text.isNullOrEmpty()) {
                        return@forEach
                    }
                    // Each text starts on a fresh line, then gets its own align, size and bold
                    // settings.
                    cmd.append(cmd.getLFCRCmd())
                    val textSetting = TextSetting()

                    textSetting.escFontType = ESCFontTypeEnum.FONT_A_12x24

                    adapterAlign(it.align, textSetting)

                    adapterFontSize(it.fontSize, textSetting)
                    adapterFontBold(it.bold, textSetting)
                    cmd.append(cmd.getTextCmd(textSetting, it.text, charset))
                }

                else -> {

                }
            }
        }

        try {
            if (isNetPrinter()) {
                val printer = getRealPrinter()
                // Both branches send the whole accumulated buffer; any exception is logged and
                // swallowed, so doPrint still returns normally.
                printer?.writeMsg(cmd.appendCmds)
            } else {
                val printer = getRealPrinter()
                printer?.writeMsg(cmd.appendCmds)
            }
        } catch (e: Exception) {
            errorLog {
                "打印机遇到问题:" + e.message
            }
            e.printStackTrace()
        }

        debugLog {
            "$" + lineStr + "打印结束" + lineStr
        }

    }

    /**
     * A null or empty table prints nothing, not even a line feed.
     */
    internal fun printTable(cmd: Cmd, table: List<Array<String>>? = null, fontSize: Fontsize) {
        if (table.isNullOrEmpty()) {
            return
        }

        // Size is checked before the first cell is read, so a short first row cannot throw here;
        // only this exact four-column header in the large font takes the special layout.
        if (fontSize == Fontsize.large && table[0].size == 4 && table[0][0] == "菜品") {
            debugLog {
                "58小票打印大字号菜品信息"
            }
            printLargeDishTable(cmd, table)
            return
        }

        table.forEach { row ->
            cmd.append(cmd.getLFCmd())
            errorLog {
                "表格几列2:${row.size}"
            }

            // Row width picks the offsets: a row with N cells needs an array of at least N+1
            // entries, because cell i is placed between offsetArray[i] and offsetArray[i + 1]. An
            // unknown column count skips only this row.
            val offsetArray = if (fontSize == Fontsize.large) offsetLargeMap[row.size] else offsetSmallMap[row.size]

            // The line feed for this row has already been appended, so a skipped row still leaves
            // an empty line.
            if (offsetArray == null) {
                errorLog {
                    "不支持的表格列数打印"
                }
                return@forEach
            }
            row.forEachIndexed { index, itt ->
                debugLog {
                    "打印:[$fontSize]$itt"
                }
                val textSetting = TextSetting()
                // With an offset array of, for example, [0, 180, 280, 380], the second cell gets
                // Position(180, 280).
                val subOffset = offsetArray[index]
                textSetting.txtPrintPosition = Position(subOffset, offsetArray[index + 1])
                textSetting.escFontType = ESCFontTypeEnum.FONT_A_12x24
                adapterAlign(Align.left, textSetting)
                adapterFontSize(fontSize, textSetting)
                adapterFontBold(Bold.normal, textSetting)
                cmd.append(
                    cmd.getTextCmd(
                        textSetting,
                        getStrMaybeNextLine(itt, fontSize, row.size),
                        charset
                    )
                )
            }
        }
    }

    /**
     * Default title layout is the normal-font four-column entry; an override must return an array
     * with at least five entries, because the title row is indexed up to index + 1.
     */
    protected open fun getLargeTableTitleConfig(): Array<Int>? = offsetSmallMap[4]!!

    /**
     * Default layout for the three cells after the dish name; it needs at least four entries for
     * that.
     */
    protected open fun getLargeTableContentConfig(): Array<Int>? = offsetLargeMap[3]!!

    /**
     * Prints the title row once in the normal font, then splits every later row into the dish name
     * on its own large line and its remaining cells on the next line.
     */
    private fun printLargeDishTable(cmd: Cmd, table: List<Array<String>>) {
        cmd.append(cmd.getLFCmd())
        // 打印标题
        val titleConfig = getLargeTableTitleConfig()
        val title = table[0]
        title.forEachIndexed { index, itt ->
            val textSetting = TextSetting()
            val subOffset = titleConfig!![index]
            textSetting.txtPrintPosition = Position(subOffset, titleConfig[index + 1])
            textSetting.escFontType = ESCFontTypeEnum.FONT_A_12x24
            adapterAlign(Align.left, textSetting)
            adapterFontSize(Fontsize.normal, textSetting)
            adapterFontBold(Bold.normal, textSetting)
            cmd.append(cmd.getTextCmd(textSetting, getStrMaybeNextLine(itt, Fontsize.normal, 4), charset))
        }
        // Starts at 1 because row 0 is the title; a table holding only the title prints just the
        // header.
        for (index in 1..table.lastIndex) {
            val itt = table[index]
            val dishName = itt[0]
            cmd.append(cmd.getLFCRCmd())
            val textSetting = TextSetting()
            textSetting.escFontType = ESCFontTypeEnum.FONT_A_12x24
            adapterAlign(Align.left, textSetting)
            adapterFontSize(Fontsize.large, textSetting)
            adapterFontBold(Bold.normal, textSetting)
            cmd.append(cmd.getTextCmd(textSetting, dishName, charset))

            // 打印其余列
            val specArr = itt.drop(1).toTypedArray()
            // The dish name has been removed, so a four-cell row leaves three cells, which matches
            // the default content layout.
            errorLog {
                "drop->${specArr.size}"
            }
            cmd.append(cmd.getLFCmd())

            val contentConfig = getLargeTableContentConfig()
            specArr.forEachIndexed { specIndex, spec ->
                val textSetting = TextSetting()
                val subOffset = contentConfig!![specIndex]
                textSetting.txtPrintPosition = Position(subOffset, contentConfig[specIndex + 1])
                textSetting.escFontType = ESCFontTypeEnum.FONT_A_12x24
                adapterAlign(Align.left, textSetting)
                adapterFontSize(Fontsize.large, textSetting)
                adapterFontBold(Bold.normal, textSetting)
                cmd.append(cmd.getTextCmd(textSetting, getStrMaybeNextLine(spec, Fontsize.large, 3), charset))
            }
        }
    }

    // 字体大小，加粗，居中
    internal fun adapterAlign(align: Align?, textSetting: TextSetting) {
        // Maps to printer codes 0, 1 and 2; a null or unknown value falls back to left.
        when (align) {
            Align.left -> {
                textSetting.align = 0
            }
            Align.center -> {
                textSetting.align = 1
            }
            Align.right -> {
                textSetting.align = 2
            }
            else -> {
                textSetting.align = 0
            }
        }
    }

    /**
     * Only Bold.bold turns bold on; null or any other value leaves it unset.
     */
    internal fun adapterFontBold(bold: Bold?, textSetting: TextSetting) {
        if (bold == Bold.bold) {
            textSetting.bold = SettingEnum.Enable
        } else {
            textSetting.bold = SettingEnum.NoSetting
        }
    }

    /**
     * Large doubles both height and width, middle doubles height only, and null or normal leaves
     * both unset.
     */
    internal fun adapterFontSize(fontSize: Fontsize?, textSetting: TextSetting) {
        when (fontSize) {
            Fontsize.large -> {
                textSetting.doubleHeight = SettingEnum.Enable
                textSetting.doubleWidth = SettingEnum.Enable
            }

            Fontsize.middle -> {
                textSetting.doubleHeight = SettingEnum.Enable
                textSetting.doubleWidth = SettingEnum.NoSetting
            }

            else -> {
                textSetting.doubleHeight = SettingEnum.NoSetting
                textSetting.doubleWidth = SettingEnum.NoSetting
            }
        }
    }

    // 当字符串过长时，自动断成行
    private fun getStrMaybeNextLine(text: String, fontSize: Fontsize, tableColumn: Int): String {
        // 非大字号时，短文本不处理
        if (fontSize != Fontsize.large) {
            // case 1: 单列数据
            if (tableColumn == 1) {
                // A single-column cell in a non-large font is returned unsplit.
                return text
            }

            // In a non-large font, a cell of at most 15 characters in a table of up to three
            // columns is kept whole; for example, a 12-character cell in a 3-column table returns
            // as is.
            if (tableColumn <= 3 && text.length <= 15) {
                return text
            }
        }

        // 备注，整单备注情况下就不处理换行了
        if (text.startsWith("---") || text.startsWith("---备注") || text.startsWith("备注") || text.startsWith(
                "整单备注"
            )
        ) {
            // Text with these prefixes always stays on one line, whatever the font or column
            // count.
            return text
        }

        /* 统计中文个数 */
        // 编译表达式,速度比较快  
        val pat = Pattern.compile("[\u4E00-\u9FA5]")
        // Counts characters in the range U+4E00 to U+9FA5; this count only matters for the 58
        // large-font case below.
        var count = 0
        for (s in text.toCharArray()) {
            if (pat.matcher(s.toString()).matches()) {
                count++
            }
        }

        var subLength = getSubLength(fontSize, tableColumn)
        if (is58()) {
            if (fontSize == Fontsize.large) {
                // On the 58 series, large text is cut every 4 characters when it holds more than 4
                // such characters, otherwise every 6; for example, 5 of them gives chunks of 4.
                subLength = if (count > 4) 4 else 6
            }
        } else {
            if (fontSize == Fontsize.large) {
                // On other models, large text is handed to StrUtil with a width of 14, and the
                // chunking loop below is skipped.
                return StrUtil.getStrLines(text, 14)
            }
        }

        debugLog {
            "截取长度为: $subLength"
        }

        var left = text
        var newText = ""
        // Cuts fixed-length pieces joined by newlines; for example, "ABCDEFGHIJ" with length 4
        // becomes "ABCD\nEFGH\nIJ".
        while (left.length > subLength) {
            newText += left.substring(0, subLength)
            newText += "\n"
            left = left.substring(subLength, left.length)
        }
        newText += left
        return newText
    }
}

/*
 * Prints receipt content on a PrintApi device, one PrintBuilder item at a time, and reports the
 * device's status to the base class. doPrint takes the instance from getPrinterInstance and passes
 * it to doRealPrint, which sends each item to a helper for its type. Text, rules and table rows
 * all end in printTextWithStyle, which turns Align, Fontsize and Bold into the device's numeric
 * alignment and style values and ends every call with one line feed. Table layout pads cells with
 * spaces until each cell's right edge lands on a set width, measured with StrUtil.getCharNumByStr.
 * Both status checks map the device state, and on a non-zero state its error code, to an
 * OutputStatus.
 */
package com.talvilia.cashpos.printer.vendor.builtin.output

import android.graphics.Bitmap
import android.util.Log
import com.android.device.PrintApi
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

class P1ProSyd80PrinterOutput : BasePrinterOutput<PrintApi>() {

    companion object {
        /**
         * Line width, in the units StrUtil.getCharNumByStr returns, for normal and middle font;
         * printLine's rule is exactly this many dashes long.
         */
        private const val MAX_CHAR_LENGTH = 48
        /**
         * Line width used when a table item uses the large font; it is half of MAX_CHAR_LENGTH,
         * matching the double-width style value.
         */
        private const val MAX_LARGE_FONT_CHAR_LENGTH = 24

        const val PRINTER108_TEXT_DENSITY = 7
        const val PRINTER108_BITMAP_ORIGINAL: Byte = 1

        // 大字号四列表格各列的结束位置
        private val column4Position = arrayOf(0, 16, 32, 48)
    }

    /**
     * When getPrinterInstance returns null, nothing is printed and no status is reported here;
     * callers learn about a missing instance only through the status checks.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        val instancePrinter: PrintApi? = getPrinterInstance()
        if (instancePrinter != null) {
            doRealPrint(instancePrinter, printBuilder)
        }
    }

    /**
     * A state of 0 counts as ready at once; otherwise the device error code decides, so a non-zero
     * state with error code 0 still reports success. Any exception while reading the state or
     * error code is reported as ERROR_CONNECT_DISABLE.
     */
    override fun afterCheckPrinterStatus(instance: PrintApi?, onCheck: ICheckPrinterStatus) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE);
        } else {
            try {
                var state = instance.state
                if (state == 0) {
                    onCheck.onSuccess()
                } else {
                    val errorCode = getErrorCodeFromApi(instance)
                    if (errorCode == OutputStatus.SUCCESS) {
                        onCheck.onSuccess()
                    } else {
                        onCheck.onFailure(errorCode)
                    }
                }
            } catch (e: Exception) {
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE);
            }
        }
    }

    /**
     * Uses the same decision rules as afterCheckPrinterStatus: a null instance gives
     * ERROR_NO_INSTANCE, state 0 or error code 0 gives success, and an exception gives
     * ERROR_CONNECT_DISABLE.
     */
    override fun preCheckPrinterStatus(
        instance: PrintApi?,
        onCheck: ICheckPrinterStatus
    ) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE);
        } else {
            try {
                var state = instance.state
                if (state == 0) {
                    onCheck.onSuccess()
                } else {
                    val errorCode = getErrorCodeFromApi(instance)
                    if (errorCode == OutputStatus.SUCCESS) {
                        onCheck.onSuccess()
                    } else {
                        onCheck.onFailure(errorCode)
                    }
                }
            } catch (e: Exception) {
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE);
            }
        }
    }

    /**
     * Only the listed codes get a specific status; any other value, such as a combination of them,
     * falls through to the generic ERROR.
     */
    private fun getErrorCodeFromApi(printApi: PrintApi): OutputStatus {
        return when (printApi.getErrorCode(0)) {
            0 -> OutputStatus.SUCCESS
            2 -> OutputStatus.ERROR_PAPER_EMPTY
            4 -> OutputStatus.ERROR_COVER_OPEN
            16 -> OutputStatus.ERROR_CUT_KNIFE
            32 -> OutputStatus.ERROR_STATUS_OVERHEATED
            else -> OutputStatus.ERROR
        }
    }

    /**
     * Items print in builder order. Bitmap, QR code and barcode items whose payload is null are
     * skipped without a log entry, and unknown types do nothing.
     */
    private fun doRealPrint(instancePrinter: PrintApi, printBuilder: PrintBuilder) {
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> printLine(instancePrinter)
                PrintItem.PrintType.EMPTY_LINE -> printEmptyLine(instancePrinter)
                PrintItem.PrintType.TEXT -> printText(instancePrinter, it)
                PrintItem.PrintType.TABLE -> printTable(instancePrinter, it)
                PrintItem.PrintType.BITMAP -> it.bitmap?.let { bitmap -> printBitmap(instancePrinter, bitmap) }
                // QRCODE items read the barcode field, while BARCODE items read the onecode field.
                PrintItem.PrintType.QRCODE -> it.barcode?.let { barcode -> printBarcode(instancePrinter, barcode) }
                PrintItem.PrintType.BARCODE -> it.onecode?.let { onecode -> printOneCode(instancePrinter, onecode) }
                PrintItem.PrintType.CUT -> printCutPaper(instancePrinter)
                else -> Unit
            }
        }
    }

    /**
     * Justification 1 is the same value printTextWithStyle sends for center. If printing fails,
     * the stack trace is written and the line feed is skipped, but the remaining items still
     * print.
     */
    private fun printBitmap(printApi: PrintApi, bitmap: Bitmap) {
        printApi.setJustification(1)
        try {
            printApi.printBitmap(bitmap, PRINTER108_BITMAP_ORIGINAL)
            printApi.printAndLineFeed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors are logged and swallowed, so a bad QR payload does not stop the rest of the receipt.
     */
    private fun printBarcode(printApi: PrintApi, s: String) {
        try {
            printApi.setJustification(1)
            printApi.printQRCode(s)
        } catch (e: java.lang.Exception) {
            Log.e("printer.Device", "printQRCode error = " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * This call has no try/catch, so an exception here leaves doRealPrint and skips every item
     * after it.
     */
    private fun printOneCode(printApi: PrintApi, s: String) {
        printApi.printBarCode(73/* CODE128 */, s,
            2, 100, 0, 1)
    }

    /**
     * A TEXT item with null text prints nothing, not even a blank line.
     */
    private fun printText(printApi: PrintApi, it: PrintItem) {
        it.text?.let { text -> printTextWithStyle(printApi, text, it.fontSize, it.align, it.bold) }
    }

    private fun printEmptyLine(printApi: PrintApi) {
        printApi.printAndLineFeed()
    }

    /**
     * Two line feeds are sent before cutPaper, so any buffered text is printed before the cut.
     */
    private fun printCutPaper(printApi: PrintApi) {
        printApi.printAndLineFeed()
        printApi.printAndLineFeed()
        printApi.cutPaper(1)
    }

    private fun printLine(printApi: PrintApi) {
        printTextWithStyle(printApi, "------------------------------------------------", Fontsize.normal, Align.left, Bold.normal)
    }

    /**
     * Alignment goes to printText separately, while size and bold are OR-ed into one style value.
     * For example, large + bold gives 0x30 | 0x02 = 0x32, and null arguments fall back to left,
     * normal, not bold.
     */
    private fun printTextWithStyle(printApi: PrintApi, content: String, fontSize: Fontsize?, align: Align?, bold: Bold?) {
        // 处理对齐方式
        val alignValue = when (align) {
            Align.left -> 0 // ALIGNLEFT
            Align.center -> 1 // ALIGNCENTER
            Align.right -> 2 // ALIGNRIGHT
            else -> 0 // 默认左对齐
        }

        // 处理字体大小
        val sizeValue = when (fontSize) {
            Fontsize.middle -> 0x10 // DOUBLE_HEIGHT
            Fontsize.large -> 0x30 // DOUBLE_HEIGHT | DOUBLE_WIDTH
            else -> 0x00 // NORMAL
        }

        // 处理粗体
        val boldValue = when (bold) {
            Bold.bold -> 0x02 // BOLD
            else -> 0x00
        }

        // 合并样式
        val styleValue = sizeValue or boldValue

        printApi.printText(content, alignValue, styleValue, 0)
        // Each call therefore produces at least one printed line. Content that already ends in
        // "\n", as single-cell table rows do, may add a further break.
        printApi.printAndLineFeed()
    }

    /**
     * Layout for large-font four-column tables whose header is the fixed literal checked in
     * printTable. The header prints in normal font with right edges at 16, 32 and 48. Each data
     * row prints its first cell alone, then the other three cells on one large-font line.
     */
    private fun printLargeTable( printApi: PrintApi,
                                 tableItem: PrintItem,
    ) {
        val table = tableItem.table
        // Reading title[0] through title[3] is only safe because printTable calls this only when
        // table[0] has exactly four cells.
        if (table.isNullOrEmpty())return
        val title = table[0]
        val stringBuilder = StringBuilder()
        stringBuilder.append(title[0])
        // Pads until adding title[1] would end at column 16. For example, with "Item" (4) and
        // "Qty" (3), it pads to 13 and then appends, ending at 16; a first cell already past the
        // edge gets no padding.
        while (StrUtil.getCharNumByStr(stringBuilder.toString()) < column4Position[1] - StrUtil.getCharNumByStr(title[1])) {
            stringBuilder.append(" ")
        }
        stringBuilder.append(title[1])
        while (StrUtil.getCharNumByStr(stringBuilder.toString()) < column4Position[2] - StrUtil.getCharNumByStr(title[2])) {
            stringBuilder.append(" ")
        }
        stringBuilder.append(title[2])
        while (StrUtil.getCharNumByStr(stringBuilder.toString()) < column4Position[3] - StrUtil.getCharNumByStr(title[3])) {
            stringBuilder.append(" ")
        }
        stringBuilder.append(title[3])
        printTextWithStyle(printApi,stringBuilder.toString(), Fontsize.normal, tableItem.align, tableItem.bold)
        for (i in 1 until table.size) {
            val strings = table[i]
            // Data rows that do not have exactly four cells are skipped silently.
            if (strings.size == 4) {
                printTextWithStyle(printApi,strings[0], tableItem.fontSize, tableItem.align, tableItem.bold)
                val remaining = strings.drop(1).toTypedArray()
                // Each remaining cell is printed whole on the large-font line.
                var strArray1 = arrayOf(remaining[0])
                var strArray2 = arrayOf(remaining[1])
                var strArray3 = arrayOf(remaining[2])

                val sb3 = StringBuilder()
                if (strArray1.isNotEmpty()) {
                    // Large-font edges are halved to 8, 16 and 24, so the double-width line spans
                    // the same physical width as the 48-unit header.
                    while (StrUtil.getCharNumByStr(sb3.toString()) < column4Position[1] / 2 - StrUtil.getCharNumByStr(strArray1[0])) {
                        sb3.append(" ")
                    }
                    sb3.append(strArray1[0])
                }
                if (strArray2.isNotEmpty()) {
                    while (StrUtil.getCharNumByStr(sb3.toString()) < column4Position[2] / 2 - StrUtil.getCharNumByStr(strArray2[0])) {
                        sb3.append(" ")
                    }
                    sb3.append(strArray2[0])
                }
                if (strArray3.isNotEmpty()) {
                    while (StrUtil.getCharNumByStr(sb3.toString()) < column4Position[3] / 2 - StrUtil.getCharNumByStr(strArray3[0])) {
                        sb3.append(" ")
                    }
                    sb3.append(strArray3[0])
                }
                printTextWithStyle(printApi,sb3.toString(), Fontsize.large, tableItem.align, tableItem.bold)
            }
        }
    }


    /**
     * 打印表格项
     */
    private fun printTable(printApi: PrintApi,
                           tableItem: PrintItem
    ) {
        // Handles null or empty tables by returning; otherwise each row is laid out by its cell
        // count, with the first cell wrapped and the remaining cells right-aligned to set edges.
        var table = tableItem.table
        if (table.isNullOrEmpty())return
        // 判断表格横向列数以及字号,来决定表格列数

        // 获取最大字符数
        val maxCharLength = if (Fontsize.large == tableItem.fontSize) {
            MAX_LARGE_FONT_CHAR_LENGTH
        } else {
            MAX_CHAR_LENGTH
        }
        // This check must come before the generic loop; large-font four-column tables with any
        // other header use the generic four-column layout instead.
        if (tableItem.fontSize == Fontsize.large && table[0].size == 4 && table[0][0] == "菜品") {
            printLargeTable(printApi, tableItem)
            return
        }

        // 遍历表格数据
        for (it in table) {

            // 如果只有一项,直接打印
            if (it.size == 1) {
                // A one-cell row is printed as is, with no wrapping or padding.
                printTextWithStyle(printApi, it[0] + "\n", tableItem.fontSize, tableItem.align, tableItem.bold)
                continue
            }

            when (it.size) {
                2 -> {
                    // 两列表格
                    // 第一列固定最大字符数的3/4,如果超过这个字符数,则换行显示;第二列每行右对齐
                    val firstColumnMax = if (tableItem.fontSize == Fontsize.large) {
                        (MAX_LARGE_FONT_CHAR_LENGTH / 4f * 3f).toInt()
                    } else {
                        (MAX_CHAR_LENGTH / 4f * 3f).toInt()
                    }

                    // 这里切出几行,然后处理一行
                    val firstColumn = StrUtil.getStrArrayLines(it[0], firstColumnMax)
                    // 处理第一行,换行符后面都是第一列数据
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(firstColumn[0])
                    // Pads the first wrapped line so that it[1] ends exactly at maxCharLength. For
                    // example, in normal font, "Coffee" (6) with "12.00" (5) pads to 43 and then
                    // appends, giving 48. If the first line is already wider, no spaces are added
                    // and the cells touch.
                    while (StrUtil.getCharNumByStr(stringBuilder.toString()) < (maxCharLength - StrUtil.getCharNumByStr(it[1]))) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it[1])

                    printTextWithStyle(printApi, stringBuilder.toString(), tableItem.fontSize, tableItem.align, tableItem.bold)

                    // 打印换行符后面的第一列数据
                    for (i in 1 until firstColumn.size) {
                        printTextWithStyle(printApi, firstColumn[i], tableItem.fontSize, tableItem.align, tableItem.bold)
                    }
                }
                // The first cell wraps at 16 units (normal) or 8 units (large). The second cell's
                // right edge is at 32 or 16, and the third's is at 48 or 24.
                3 -> {
                    // 三列表格
                    // 第一列固定最大字符数的1/3,如果超过这个字符数,则换行显示;第二列每行右对齐;第三列每行右对齐
                    val firstColumnMax = if (tableItem.fontSize == Fontsize.large) {
                        (MAX_LARGE_FONT_CHAR_LENGTH / 3f).toInt()
                    } else {
                        (MAX_CHAR_LENGTH / 3f).toInt()
                    }

                    // 这里切出几行,然后处理一行
                    val firstColumn = StrUtil.getStrArrayLines(it[0], firstColumnMax)
                    // 处理第一行,换行符后面都是第一列数据
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(firstColumn[0])

                    // Integer division runs first: 48/3*2 = 32 and 24/3*2 = 16.
                    while (StrUtil.getCharNumByStr(stringBuilder.toString()) < (maxCharLength/3*2
                            - StrUtil.getCharNumByStr(it[1]))) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it[1])

                    while (StrUtil.getCharNumByStr(stringBuilder.toString()) < (maxCharLength
                            - StrUtil.getCharNumByStr(it[2]))) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it[2])

                    printTextWithStyle(printApi, stringBuilder.toString(), tableItem.fontSize, tableItem.align, tableItem.bold)

                    // 打印换行符后面的第一列数据
                    for (i in 1 until firstColumn.size) {
                        printTextWithStyle(printApi, firstColumn[i], tableItem.fontSize, tableItem.align, tableItem.bold)
                    }
                }
                // The first cell wraps at 16 (normal) or 12 (large). The right edges of the other
                // cells are at 24, 36 and 48 in normal font, or 12, 18 and 24 in large font.
                4 -> {
                    // 四列表格
                    // 第一列大字号最多12个字符,否则最多16个字符,如果超过这个字符数,则换行显示;第二列每行右对齐;第三列每行右对齐;第四列每行右对齐
                    val firstColumnMax = if (tableItem.fontSize == Fontsize.large) {
                        12
                    } else {
                        16
                    }
                    // 这里切出几行,然后处理一行
                    val firstColumn = StrUtil.getStrArrayLines(it[0], firstColumnMax)
                    // 处理第一行,换行符后面都是第一列数据
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(firstColumn[0])

                    while (StrUtil.getCharNumByStr(stringBuilder.toString()) < (maxCharLength/2
                            - StrUtil.getCharNumByStr(it[1]))) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it[1])
                    while (StrUtil.getCharNumByStr(stringBuilder.toString()) < (maxCharLength/4*3
                            - StrUtil.getCharNumByStr(it[2]))) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it[2])
                    while (StrUtil.getCharNumByStr(stringBuilder.toString()) < (maxCharLength - StrUtil.getCharNumByStr(it[3]))) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it[3])

                    printTextWithStyle(printApi, stringBuilder.toString(), tableItem.fontSize, tableItem.align, tableItem.bold)

                    // 打印换行符后面的第一列数据
                    for (i in 1 until firstColumn.size) {
                        printTextWithStyle(printApi, firstColumn[i], tableItem.fontSize, tableItem.align, tableItem.bold)
                    }
                }
                else -> {
                    // Rows with five or more cells are only logged and not printed; the following
                    // rows still print.
                    LogUtils.e("不支持" + it.size + "列打印")
                }
            }
        }

    }

}

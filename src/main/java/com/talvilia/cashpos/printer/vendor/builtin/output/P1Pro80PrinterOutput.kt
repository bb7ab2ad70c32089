/*
 * Drives the built-in printer device exposed through CashierManager, turning a PrintBuilder's
 * items into device calls and reporting device health as OutputStatus values. The pre- and
 * post-print checks read the device state and error code, then report through ICheckPrinterStatus.
 * The pre-print check also initializes the device once it reports success. doPrint fetches the
 * device again and dispatches each item by type. Text, separator lines and table rows all go
 * through printTextWithStyle. Tables are laid out as fixed-width lines by padding with spaces
 * until each column's text ends at a computed position.
 */
package com.talvilia.cashpos.printer.vendor.builtin.output

import android.graphics.Bitmap
import android.hardware.CashierManager
import android.hardware.PrinterDevice
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Align.center
import com.talvilia.cashpos.print.Align.right
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Bold.normal
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.Fontsize.large
import com.talvilia.cashpos.print.Fontsize.middle
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.BARCODE
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.BITMAP
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.CUT
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.EMPTY_LINE
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.LINE
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.QRCODE
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.TABLE
import com.talvilia.cashpos.printer.common.output.PrintItem.PrintType.TEXT
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.util.ZXingUtils

/**
 * Binds the shared BasePrinterOutput flow to CashierManager. Every device access resolves
 * PrinterDevice through the application context rather than keeping a field.
 */
class P1Pro80PrinterOutput : BasePrinterOutput<CashierManager>() {

    /**
     * If either the manager instance or its printer device is null, the whole builder is skipped
     * without any callback or error.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        getPrinterInstance()?.getPrinterDevice(appContext)?.let { instancePrinter ->
            doRealPrint(instancePrinter, printBuilder)
        }
    }

    /**
     * Reports status after printing without reinitializing. A state of 0 counts as success at
     * once. Otherwise the device error code decides, and an error code of 0 is still success. Any
     * exception from the device maps to ERROR_CONNECT_DISABLE, and a missing instance or device
     * maps to ERROR_NO_INSTANCE.
     */
    override fun afterCheckPrinterStatus(instance: CashierManager?, onCheck: ICheckPrinterStatus) {
        instance?.getPrinterDevice(appContext)?.run {
            // 检查状态
            try {
                if (state == 0) {
                    onCheck.onSuccess()
                } else {
                    val errCode = getErrorCodeFromApi(this)
                    if (errCode == OutputStatus.SUCCESS) {
                        onCheck.onSuccess()
                    } else {
                        onCheck.onFailure(errCode)
                    }
                }
            } catch (e: Exception) {
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        } ?: run {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
        }
    }

    override fun preCheckPrinterStatus(instance: CashierManager?, onCheck: ICheckPrinterStatus) {
        instance?.getPrinterDevice(appContext)?.run {
            // 检查状态
            try {
                if (state == 0) {
                    onCheck.onSuccess()
                    // initialize runs only after onSuccess has returned, so the callback sees the
                    // device before it is reset. It is never called on the failure paths.
                    initialize()
                } else {
                    val errCode = getErrorCodeFromApi(this)
                    if (errCode == OutputStatus.SUCCESS) {
                        onCheck.onSuccess()
                        initialize()
                    } else {
                        onCheck.onFailure(errCode)
                    }
                }
            } catch (e: Exception) {
                // The catch also covers exceptions thrown by initialize or by the callback, so a
                // failure after onSuccess can still lead to an onFailure call.
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        } ?: run {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
        }
    }

    /**
     * 从api获取状态码
     */
    private fun getErrorCodeFromApi(devicePrinter: PrinterDevice): OutputStatus {
        // Only exact values map to specific statuses. A device code combining several conditions,
        // such as 6, falls to the else branch and becomes the generic ERROR.
        return when (devicePrinter.getErrorCode(0)) {
            2 -> {
                OutputStatus.ERROR_PAPER_EMPTY
            }
            4 -> {
                OutputStatus.ERROR_COVER_OPEN
            }
            16 -> {
                OutputStatus.ERROR_CUT_KNIFE
            }
            32 -> {
                OutputStatus.ERROR_STATUS_OVERHEATED
            }
            0 -> {
                OutputStatus.SUCCESS
            }
            else -> {
                OutputStatus.ERROR
            }
        }
    }

    /**
     * 真实的打印接口
     */
    private fun doRealPrint(instancePrinter: PrinterDevice, printBuilder: PrintBuilder) {
        // Items print strictly in builder order, each becoming one or more device calls. A BITMAP,
        // QRCODE, BARCODE or TEXT item whose payload is null is skipped, and types not listed are
        // ignored.
        printBuilder.forEach {
            when (it.type) {
                LINE -> {
                    printLine(instancePrinter)
                }
                EMPTY_LINE -> {
                    printEmptyLine(instancePrinter)
                }
                BITMAP -> {
                    it.bitmap?.let { bitmap ->
                        printBitmap(instancePrinter, bitmap)
                    }
                }
                QRCODE -> {
                    it.barcode?.let { barcode ->
                        printBarcode(instancePrinter, barcode)
                    }
                }
                BARCODE -> {
                    it.onecode?.let { onecode ->
                        printOneCode(instancePrinter, onecode)
                    }
                }
                TEXT -> {
                    printText(instancePrinter, it)
                }
                TABLE -> {
                    printTable(instancePrinter, it)
                }
                CUT -> {
                    printCutPaper(instancePrinter)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Justification is set before the bitmap is sent. Exceptions are caught and printed, so the
     * loop in doRealPrint carries on with the next item.
     */
    private fun printBitmap(printerDevice: PrinterDevice, bitmap: Bitmap) {
        printerDevice.setJustification(1)
        try {
            printerDevice.printBitmap(bitmap, PRINTER108_BITMAP_ORIGINAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun printBarcode(printerDevice: PrinterDevice, s: String) {
        try {
            printerDevice.setJustification(1)
            // The QR payload is rendered locally into a 240×240 bitmap and printed as an image. A
            // null bitmap prints nothing, and the device's return value is only logged.
            ZXingUtils.generateBitmap(s, 240, 240)?.let { bitmap ->
                Log.e(
                    "printer.Device",
                    "printerQRCodeResult = " + printerDevice.printBitmap(
                        bitmap,
                        PRINTER108_BITMAP_ORIGINAL
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("printer.Device", "printQRCode error = " + e.message)
            e.printStackTrace()
        }
    }

    private fun printOneCode(printerDevice: PrinterDevice, s: String) {
        // Unlike the bitmap and QR paths there is no try block here, so an exception from the
        // device ends the remaining doRealPrint loop.
        printerDevice.printBarCode(73, s, 2, 100, 0, 1)
    }

    private fun printText(printerDevice: PrinterDevice, it: PrintItem) {
        it.text?.let { text ->
            printTextWithStyle(printerDevice, text, it.fontSize, it.align, it.bold)
        }
    }

    private fun printCutPaper(printerDevice: PrinterDevice) {
        // The three line feeds are sent before cutPaper, so the content printed so far is advanced
        // before the cut.
        printerDevice.printAndLineFeed()
        printerDevice.printAndLineFeed()
        printerDevice.printAndLineFeed()
        printerDevice.cutPaper(1)
    }

    private fun printLine(printerDevice: PrinterDevice) {
        // The separator is 24 dashes at large size, matching MAX_LARGE_FONT_CHAR_LENGTH, so it
        // fills one large-font line.
        printTextWithStyle(printerDevice, "------------------------", large, center, normal)
    }

    private fun printTextWithStyle(printerDevice: PrinterDevice, content: String, fontSize: Fontsize?, align: Align?, bold: Bold?) {
        // 对齐
        val alignment = when (align) {
            center -> 1
            right -> 2
            else -> 0
        }
        // A null or unmatched font size gives style 0x00.
        val fontSizeStyle = when (fontSize) {
            large -> 0x30
            middle -> 0x10
            else -> 0x00
        }

        // Bold is ORed onto the size style. For example, a large bold cell sends 0x30 or 0x02 =
        // 0x32, while a non-bold one sends 0x30 unchanged.
        printerDevice.printText(content, alignment, if (bold == Bold.bold) (0x02 or fontSizeStyle) else fontSizeStyle, 6)
    }


    /**
     * 打印表格
     */
    private fun printTable(printerDevice: PrinterDevice, tableItem: PrintItem) {
        val table = tableItem.table
        if (table.isNullOrEmpty()) {
            return
        }
        // Uses the two-line layout of printLargeTable only for large tables whose header row has
        // exactly four cells with a specific first-cell literal. All other tables are padded line
        // by line below.
        if (tableItem.fontSize == large && table[0].size == 4 && table[0][0] == "菜品") {
            printLargeTable(printerDevice, tableItem)
        } else {
            // 表格
            val maxLength = if (Fontsize.large == tableItem.fontSize) MAX_LARGE_FONT_CHAR_LENGTH else MAX_CHAR_LENGTH
            table.forEach { columns ->
                when (columns.size) {
                    1 -> {
                        // A single cell is printed as is with a newline appended, without padding.
                        printTextWithStyle(printerDevice, columns[0] + "\n", tableItem.fontSize, tableItem.align, tableItem.bold)
                    }
                    2 -> {
                        val singleLineStrLength = if (tableItem.fontSize == large) 18 else 36
                        // The left cell is wrapped at 36 units (18 when large). Only its first
                        // piece shares the line with the right cell, and later pieces print on
                        // their own lines.
                        val leftStrArray = StrUtil.getStrArrayLines(columns[0], singleLineStrLength)
                        val first = leftStrArray[0]
                        val lineBuilder = StringBuilder(first)
                        // Right-aligns the second cell. At normal size a 5-unit value gives 48 − 5
                        // = 43, so the left text is padded to 43 units before appending. If the
                        // left text is already longer, nothing is padded and the cells run
                        // together.
                        val rightStartIndex = maxLength - StrUtil.getCharNumByStr(columns[1])
                        while (StrUtil.getCharNumByStr(lineBuilder.toString()) < rightStartIndex) {
                            lineBuilder.append(" ")
                        }

                        lineBuilder.append(columns[1])

                        printTextWithStyle(printerDevice, lineBuilder.toString(), tableItem.fontSize, tableItem.align, tableItem.bold)

                        // 第一行后的信息不用对齐, 直接拼接
                        leftStrArray.forEachIndexed { index, s ->
                            if (index != 0) {
                                printTextWithStyle(printerDevice, s, tableItem.fontSize, tableItem.align, tableItem.bold)
                            }
                        }
                    }
                    3 -> {
                        val singleLineStrLength = if (tableItem.fontSize == large) 8 else 16

                        val leftStrArray = StrUtil.getStrArrayLines(columns[0], singleLineStrLength)
                        val first = leftStrArray[0]
                        val lineBuilder = StringBuilder(first)
                        // The middle cell ends at two thirds of the width, (48 / 3) × 2 = 32 at
                        // normal size or 16 at large size, and the third cell ends at the full
                        // width. The left cell wraps at 16 units (8 when large).
                        val centerStartIndex = (maxLength / 3) * 2 - StrUtil.getCharNumByStr(columns[1])
                        while (StrUtil.getCharNumByStr(lineBuilder.toString()) < centerStartIndex) {
                            lineBuilder.append(" ")
                        }

                        lineBuilder.append(columns[1])

                        val rightStartIndex = maxLength - StrUtil.getCharNumByStr(columns[2])
                        while (StrUtil.getCharNumByStr(lineBuilder.toString()) < rightStartIndex) {
                            lineBuilder.append(" ")
                        }

                        lineBuilder.append(columns[2])

                        printTextWithStyle(printerDevice, lineBuilder.toString(), tableItem.fontSize, tableItem.align, tableItem.bold)

                        // 第一行后的信息不用对齐, 直接拼接
                        leftStrArray.forEachIndexed { index, s ->
                            if (index != 0) {
                                printTextWithStyle(printerDevice, s, tableItem.fontSize, tableItem.align, tableItem.bold)
                            }
                        }
                    }
                    4 -> {
                        val singleLineStrLength = if (tableItem.fontSize == large) 12 else 16

                        val leftStrArray = StrUtil.getStrArrayLines(columns[0], singleLineStrLength)
                        val first = leftStrArray[0]
                        val lineBuilder = StringBuilder(first)
                        // The value cells end at one half, three quarters and the full width: 24,
                        // 36 and 48 at normal size, or 12, 18 and 24 at large size. The name cell
                        // wraps at 16 units (12 when large).
                        val centerStartIndex1 = maxLength / 2 - StrUtil.getCharNumByStr(columns[1])
                        val centerStartIndex2 = (maxLength / 4) * 3 - StrUtil.getCharNumByStr(columns[2])
                        val rightStartIndex = maxLength - StrUtil.getCharNumByStr(columns[3])

                        while (StrUtil.getCharNumByStr(lineBuilder.toString()) < centerStartIndex1) {
                            lineBuilder.append(" ")
                        }

                        lineBuilder.append(columns[1])

                        while (StrUtil.getCharNumByStr(lineBuilder.toString()) < centerStartIndex2) {
                            lineBuilder.append(" ")
                        }

                        lineBuilder.append(columns[2])

                        while (StrUtil.getCharNumByStr(lineBuilder.toString()) < rightStartIndex) {
                            lineBuilder.append(" ")
                        }

                        lineBuilder.append(columns[3])

                        printTextWithStyle(printerDevice, lineBuilder.toString(), tableItem.fontSize, tableItem.align, tableItem.bold)

                        // 第一行后的信息不用对齐, 直接拼接
                        leftStrArray.forEachIndexed { index, s ->
                            if (index != 0) {
                                printTextWithStyle(printerDevice, s, tableItem.fontSize, tableItem.align, tableItem.bold)
                            }
                        }
                    }
                    else -> LogUtils.e("不支持" + columns.size + "列打印")
                }
            }
        }
    }

    private fun printLargeTable(printerDevice: PrinterDevice, tableItem: PrintItem) {
        val table = tableItem.table
        if (table.isNullOrEmpty()) {
            return
        }
        run {
            // 打印表头
            val contents = table[0]
            // The header row is padded so that cells 1 to 3 end at column4Position 16, 32 and 48.
            // This assumes the header has four cells, as the caller checked.
            val headerLineBuilder = StringBuilder(contents[0])
            while (StrUtil.getCharNumByStr(headerLineBuilder.toString()) < column4Position[1] - StrUtil.getCharNumByStr(contents[1])) {
                headerLineBuilder.append(" ")
            }

            headerLineBuilder.append(contents[1])

            while (StrUtil.getCharNumByStr(headerLineBuilder.toString()) < column4Position[2] - StrUtil.getCharNumByStr(contents[2])) {
                headerLineBuilder.append(" ")
            }

            headerLineBuilder.append(contents[2])

            while (StrUtil.getCharNumByStr(headerLineBuilder.toString()) < column4Position[3] - StrUtil.getCharNumByStr(contents[3])) {
                headerLineBuilder.append(" ")
            }

            headerLineBuilder.append(contents[3])
            // The header prints at normal size, which matches the full 48-unit positions it was
            // padded to.
            printTextWithStyle(printerDevice, headerLineBuilder.toString(), Fontsize.normal, tableItem.align, tableItem.bold)
        }

        for (i in 1 until table.size) {
            val rowArray = table[i]
            // Rows without exactly four cells are dropped silently. Each remaining row becomes two
            // printed lines: the first cell alone, then the three values.
            if (rowArray.size != 4) {
                continue
            }

            // 第一列单独打印一行
            printTextWithStyle(printerDevice, rowArray[0], tableItem.fontSize, tableItem.align, tableItem.bold)
            // Each value cell is printed whole on the body line.
            val contents = rowArray.drop(1).toTypedArray()
            val contentArray1 = arrayOf(contents[0])
            val contentArray2 = arrayOf(contents[1])
            val contentArray3 = arrayOf(contents[2])

            val bodyLineBuilder = StringBuilder()
            if (contentArray1.isNotEmpty()) {
                // Halving the header positions gives ends at 8, 16 and 24 units. These fit the
                // 24-unit large-font width used for this line, so the values sit under the same
                // relative spots as the header.
                while (StrUtil.getCharNumByStr(bodyLineBuilder.toString()) < column4Position[1] / 2 - StrUtil.getCharNumByStr(contentArray1[0])) {
                    bodyLineBuilder.append(" ")
                }

                bodyLineBuilder.append(contentArray1[0])
            }

            if (contentArray2.isNotEmpty()) {
                while (StrUtil.getCharNumByStr(bodyLineBuilder.toString()) < column4Position[2] / 2 - StrUtil.getCharNumByStr(contentArray2[0])) {
                    bodyLineBuilder.append(" ")
                }

                bodyLineBuilder.append(contentArray2[0])
            }

            if (contentArray3.isNotEmpty()) {
                while (StrUtil.getCharNumByStr(bodyLineBuilder.toString()) < column4Position[3] / 2 - StrUtil.getCharNumByStr(contentArray3[0])) {
                    bodyLineBuilder.append(" ")
                }

                bodyLineBuilder.append(contentArray3[0])
            }

            // The value line is forced to large size whatever the item's own font size.
            printTextWithStyle(printerDevice, bodyLineBuilder.toString(), Fontsize.large, tableItem.align, tableItem.bold)
        }
    }

    private fun printEmptyLine(printerDevice: PrinterDevice) {
    }

    companion object {
        private const val MAX_CHAR_LENGTH = 48
        private const val MAX_LARGE_FONT_CHAR_LENGTH = 24
        /**
         * Ends of the four header columns in normal-size character units. Index 0 marks the left
         * edge, and printLargeTable reads only indexes 1 to 3.
         */
        private val column4Position = arrayOf(0, 16, 32, 48)
        /**
         * Passed as the mode argument to every printBitmap call, both for images and for generated
         * QR codes.
         */
        const val PRINTER108_BITMAP_ORIGINAL: Byte = 1
        const val PRINTER108_TEXT_DENSITY = 7
    }
}

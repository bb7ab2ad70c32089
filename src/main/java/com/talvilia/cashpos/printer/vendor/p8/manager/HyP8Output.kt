/*
 * Prints label jobs through the vendor helper's static calls and checks printer status before and
 * after printing. Each print tag gets a fixed 40 by 30 print area, then its items are drawn in
 * list order and sent as one print command. Text items advance a running Y position so later text
 * lands below earlier lines; other item types draw at fixed positions. Status queries run on one
 * background thread and map the helper's numeric status onto OutputStatus callbacks.
 */
package com.talvilia.cashpos.printer.vendor.p8.manager

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.talvilia.cashpos.printer.vendor.p8.utils.StrUtils

import java.util.LinkedList
import java.util.concurrent.Executors

import tspl.HPRTPrinterHelper

class HyP8Output : BasePrinterOutput<HyP8Printer>() {
    /**
     * A single thread means status checks run one at a time in submission order, and their
     * callbacks arrive off the caller's thread.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    /**
     * Passed as the print area size in initPrint.
     */
    private val printWidth = 40

    private val printHeight = 30

    override fun doPrint(printBuilder: PrintBuilder) {

        printBuilder.printTagList?.let {

            // A tag whose setup fails is skipped, but later tags are still tried.
            it.forEach { printTag ->
                if (initPrint()) {
                    printItems(printTag.printItems)
                }
            }
        }
    }

    override fun afterCheckPrinterStatus(instance: HyP8Printer?, onCheck: ICheckPrinterStatus) {
        // When the port is closed, onCheck is called once with a failure and the instance and
        // status checks are skipped.
        if (!HPRTPrinterHelper.IsOpened()) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }

        // Here a null instance reports ERROR, whereas preCheckPrinterStatus reports
        // ERROR_NO_INSTANCE for the same case.
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR)
            return
        }

        executorService.execute {
            state2ErrorType(HPRTPrinterHelper.getPrinterStatus(), onCheck)
        }
    }

    override fun preCheckPrinterStatus(instance: HyP8Printer?, onCheck: ICheckPrinterStatus) {
        if (!HPRTPrinterHelper.IsOpened()) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }

        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }

        executorService.execute {
            state2ErrorType(HPRTPrinterHelper.getPrinterStatus(), onCheck)
        }
    }

    /**
     * 0 and 4 count as ready; 1, 2 and 3 map to cover open, paper empty and overheated; any other
     * value becomes a generic ERROR.
     */
    private fun state2ErrorType(printerStatus: Int, onCheck: ICheckPrinterStatus) {
        when (printerStatus) {
            0, 4 -> {
                onCheck.onSuccess()
            }
            1 -> {
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
            }
            2 -> {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            }
            3 -> {
                onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
            }
            else -> {
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    /**
     * Each setup call must return a positive value, and the first that does not stops the rest, so
     * CLS runs only after area and reference succeed.
     */
    private fun initPrint(): Boolean {
        if (HPRTPrinterHelper.printAreaSize(printWidth.toString(), printHeight.toString()) <= 0) {
            return false
        }

        if (HPRTPrinterHelper.Reference("10", "10") <= 0) {
            return false
        }

        if (HPRTPrinterHelper.CLS() <= 0) {
            return false
        }

        return true
    }

    private fun printItems(printItems: LinkedList<PrintItem>) {
        // Only text items move this Y position; barcodes, QR codes, bitmaps and lines leave it
        // unchanged.
        var startYAixs = 0

        // Text, barcode and QR code items with empty text are skipped; other items do not use text.
        printItems.forEachIndexed { index, printItem ->

            if (StrUtil.isNullOrEmpty(printItem.text) &&
                (printItem.type == PrintItem.PrintType.TEXT ||
                    printItem.type == PrintItem.PrintType.BARCODE ||
                    printItem.type == PrintItem.PrintType.QRCODE)
            ) {
                return@forEachIndexed
            }
            when (printItem.type) {
                PrintItem.PrintType.BARCODE -> {
                    printBarcodeItem(printItem)
                }
                PrintItem.PrintType.BITMAP -> {
                    printBitmapItem(printItem)
                }
                PrintItem.PrintType.CUT -> {
                    HPRTPrinterHelper.Cut()
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    HPRTPrinterHelper.Offset("5")
                }
                PrintItem.PrintType.LINE -> {
                    HPRTPrinterHelper.Bar("0", "0", "40", "1")
                }
                PrintItem.PrintType.QRCODE -> {
                    printQrcodeItem(printItem)
                }
                PrintItem.PrintType.TEXT -> {
                    startYAixs = printTextItem(printItem, startYAixs)
                }
                else -> {}
            }


        }

        // One print call per tag, after all its items are drawn.
        HPRTPrinterHelper.Print("1", "1")
    }

    private fun printTextItem(
        printItem: PrintItem,
        initialYaixs: Int
    ): Int {
        var startPosYaixs = initialYaixs

        if (printItem.bold == Bold.bold) {
            HPRTPrinterHelper.Bold(1)
        } else {
            HPRTPrinterHelper.Bold(0)
        }

        // 对齐方式（1,2,3依次为左，中，右）
        val printAlign = obtainAlignCode(printItem.align)

        // 字体大小代码
        val codeFontSize = obtainFontSizeCode(printItem.fontSize)
        val printText = printItem.text

        // The third printText argument is "2" for font code 1 and "1" for code 2.
        val direction = if (codeFontSize == 1) "2" else "1"

        // 换行后续起点Y轴需要增加的高度由总行数决定
        val lineStep = 38
        var lineCountTotal = 0

        val maxCharCount = countMaxLengthByFontSize(codeFontSize)
        val printedText = StrUtils.changStrToArray(printText, maxCharCount)

        // A null line list draws nothing but still advances Y by one lineStep. For example, three
        // lines starting at Y 0 are drawn at 0, 38 and 76, and 114 is returned.
        printedText?.forEachIndexed { index, line ->

            val currentXAixs = countXAixs(printAlign, line!!.length, codeFontSize)

            //换行增加Y轴起点坐标
            val currentYaixs = initialYaixs + index * lineStep
            // Holds the last index, so the return adds that index plus one steps.
            lineCountTotal = index

            HPRTPrinterHelper.printText(
                currentXAixs.toString(),
                currentYaixs.toString(),
                direction,
                "0",
                codeFontSize,
                line
            )
        }

        // Bold is reset so it does not carry over to the next text item.
        HPRTPrinterHelper.Bold(0)

        //返回结束位置增长后的Y轴，用于下一个元素的对齐
        startPosYaixs += (lineCountTotal + 1) * lineStep
        return startPosYaixs
    }

    private fun printBarcodeItem(printItem: PrintItem) {
        HPRTPrinterHelper.printBarcode(printItem.text)
    }

    private fun printQrcodeItem(printItem: PrintItem) {
        HPRTPrinterHelper.printQRcode(printItem.text)
    }

    private fun printBitmapItem(printItem: PrintItem) {
        // Bitmaps are always drawn at position 0, 0.
        HPRTPrinterHelper.printImage("0", "0", printItem.bitmap, true, false, 1)
    }

    /**
     * Characters per line across a width of 280: code 1 gives 280 / 21 = 13, code 2 gives 280 / 28
     * = 10.
     */
    private fun countMaxLengthByFontSize(fontSize: Int): Int {
        return 280 / obtainCharWidthByFontSize(fontSize)
    }

    /**
     * Centre subtracts half the text width from 140 and right subtracts the full width from 280.
     * For 10 characters at code 1 (width 21), centre gives 140 - 105 = 35 and right gives 70; left
     * and unknown codes start at 0.
     */
    private fun countXAixs(align: Int, strLen: Int, fontSize: Int): Int {
        val charWidth = obtainCharWidthByFontSize(fontSize)
        return when (align) {
            2 -> {
                140 - (strLen * charWidth / 2)
            }
            3 -> {
                280 - (strLen * charWidth)
            }
            else -> {
                0
            }
        }
    }

    /**
     * Only middle and large map to code 2; small, null and anything else give code 1.
     */
    private fun obtainFontSizeCode(fontSize: Fontsize?): Int {
        return when (fontSize) {
            Fontsize.middle, Fontsize.large -> 2
            else -> 1
        }
    }

    private fun obtainAlignCode(align: Align?): Int {
        return when (align) {
            Align.center -> 2
            Align.right -> 3
            else -> 1
        }
    }

    /**
     * Code 1 and any unknown code use width 21.
     */
    private fun obtainCharWidthByFontSize(fontSize: Int): Int {
        return when (fontSize) {
            2 -> 28
            3 -> 40
            else -> 21
        }
    }

}

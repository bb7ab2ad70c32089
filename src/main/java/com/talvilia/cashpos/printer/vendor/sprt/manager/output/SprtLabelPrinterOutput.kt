/*
 * Prints labels on SPRT TSPL label printers: each PrintTag becomes one label with text laid out in
 * fixed rows. isTL24LabelDevice chooses the model branch from the product name. TL24 units use the
 * generic currentStatus routines. Other units use the TL21 routines based on printerStatusTSPL and
 * get extra DIRECTION, REFERENCE and GAP setup. For each tag, initLabel clears and sets up the
 * page, printItem draws the text lines, and printTSPL(1, 1) prints that label before the next tag
 * starts.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager.output

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.printer.sdk.PrinterConstants
import com.printer.sdk.PrinterInstance
import java.util.LinkedList

internal class SprtLabelPrinterOutput : BasePrinterOutput<PrinterInstance>() {

    /**
     * The canvas is 320 by 240. The row tops step by 40 from 0 to 200, so six 40-high rows fill
     * the height exactly, and any text past the sixth row is not drawn.
     */
    private val paperWidth = 320
    private val paperHeight = 240
    private val areaStartX = 8
    //打印的行 高度数组
    private val rowPositionArray = arrayListOf(0, 40, 80, 120, 160, 200)

    /**
     * TL24 reuses the receipt routine that polls every 30 ms. Other models poll printerStatusTSPL
     * once per second for up to 30 tries.
     */
    override fun preCheckPrinterStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        if (isTL24LabelDevice()) {
            SprtUtils.printStatus(instance, onCheck)
        } else {
            SprtUtils.checkTL21LabelPreStatus(instance, onCheck)
        }
    }

    override fun afterCheckPrinterStatus(instance: PrinterInstance?, onCheck: ICheckPrinterStatus) {
        if (isTL24LabelDevice()) {
            SprtUtils.printingStatus(instance, onCheck)
        } else {
            SprtUtils.checkTL21LabelAfterStatus(instance, onCheck)
        }
    }


    override fun doPrint(printBuilder: PrintBuilder) {
        // If printerInstance or the tag list is null, nothing is printed and no error is raised.
        printerInstance?.let { m ->
            printBuilder.printTagList?.forEach { printTag ->
                initLabel(m)
                printLabelItem(m,printTag)
                // Printing once per tag makes each tag its own label. The row counter restarts at
                // zero because printItem starts a fresh count on every call.
                m.printTSPL(1, 1)
            }
        }
    }

    private fun initLabel(m: PrinterInstance) {
        // CLS clears the image left by the previous label. It is sent after the page setup and
        // before any drawing.
        m.pageSetupTSPL(0, paperWidth, paperHeight)
        m.sendStrToPrinterTSPL("CLS\r\n")
        if (!isTL24LabelDevice()) {
            m.sendStrToPrinterTSPL("DIRECTION 1,0\r\n")
            m.sendStrToPrinterTSPL("REFERENCE 0,10\r\n")
            m.sendStrToPrinterTSPL("GAP 2 mm,0 mm\r\n")
        }
    }

    private fun printLabelItem(m:PrinterInstance,printTag: PrintTag) {
        val printItems = printTag.printItems
        if (printItems.isNullOrEmpty()) {
            return
        }
        //单行文本内容换行处理
        printItem(m,printItems)
    }

    private fun printItem(m: PrinterInstance,printItems: LinkedList<PrintItem>) {
        LogUtils.d("sprt print 标签单个数:${printItems.size}")
        // Counts rows drawn across all items of this tag, not items, because one item can wrap
        // into several rows.
        var currentItemIndex = 0

        for (item in printItems) {
            val text = item.text
            // Items without text, which includes non-text item types, take no row.
            if (StrUtil.isNullOrEmpty(text)) continue
            val align = item.align
            val fontSize = item.fontSize

            try {
                val gravity = when (align) {
                    Align.center -> PrinterConstants.PAlign.CENTER
                    Align.right -> PrinterConstants.PAlign.END
                    else -> PrinterConstants.PAlign.START
                }

                // Large text is doubled in both directions, and middle text only in height. For
                // example, middle is drawn 1 wide by 2 tall.
                val widthBitmap = if (fontSize == Fontsize.large) {
                    2
                } else {
                    1
                }

                val hightBitmap = if (fontSize == Fontsize.large || fontSize == Fontsize.middle) {
                    2
                } else {
                    1
                }

                val strLines = StrUtil.getStrLinesArray(fontSize, text!!)
                for (str in strLines) {
                    // Once six rows are used, further lines are skipped silently. For example, an
                    // item that wraps into 4 lines after 3 rows are taken draws at y 120, 160 and
                    // 200, and its fourth line is dropped.
                    if (currentItemIndex < rowPositionArray.size) {
                        m.setPrinterTSPL(4, 1)
                        // Each row box spans from x 8 to the paper width and is 40 high. The
                        // item's align sets the horizontal placement, and the text is centred
                        // vertically.
                        m.drawTextTSPL(
                            areaStartX,
                            rowPositionArray[currentItemIndex],
                            paperWidth,
                            rowPositionArray[currentItemIndex] + 40,
                            gravity,
                            PrinterConstants.PAlign.CENTER,
                            true,//字体是不是fakebold
                            widthBitmap,
                            hightBitmap,
                            null,
                            str
                        )
                        LogUtils.d("sprt printer >>> $str >> 当前高度:${rowPositionArray[currentItemIndex]}  第${currentItemIndex}行")
                        currentItemIndex += 1
                    }
                }
            } catch (e: Exception) {
                // A failure on one item is only logged. Rows already drawn keep their count, and
                // the next item continues.
                e.printStackTrace()
            }
        }
    }


    private fun isTL24LabelDevice(): Boolean {
        // A null product name is treated as TL24.
        val productName = mPrinter.productName ?: "TL24 Printer"
        return productName.contains("TL24")
    }
}

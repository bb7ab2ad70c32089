/*
 * Turns each label template in a PrintBuilder into a TSC-style LabelCommand and writes it to a
 * PortManager, one label per template. doRealPrint drives the flow. initLabel sets up the page,
 * and convertRowPositionArray rebuilds the y-position table from the template's items. printItem
 * then places each wrapped text line on the next row, and printTscEnd appends the print and sound
 * commands before the bytes are written. rowPositionArray is mutable state shared by the last
 * three steps, so it must be rebuilt before printItem reads it. The status check maps the SDK's
 * numeric status onto OutputStatus values.
 */
package com.talvilia.cashpos.printer.vendor.gb.output

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.gprinter.command.LabelCommand
import com.gprinter.io.PortManager
import java.util.LinkedList

class GbTagPrinterOutput : BasePrinterOutput<PortManager>() {
    private val startXPosition = 5 // 标签打印起始x位置
    /**
     * These values are replaced: convertRowPositionArray clears and refills the list for each
     * label before printItem indexes it by row. Its size therefore caps how many lines fit on a
     * label.
     */
    private val rowPositionArray = arrayListOf(5, 35, 75, 115, 165, 205, 245) // 标签打印起始y位置

    override fun doPrint(printBuilder: PrintBuilder) {
        // Relies on printerInstance being set. If it is null, the !! throws a NullPointerException
        // here instead of reporting an OutputStatus.
        doRealPrint(printerInstance!!, printBuilder)
    }

    override fun preCheckPrinterStatus(instance: PortManager?, onCheck: ICheckPrinterStatus) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
            return
        }
        try {
            val status = instance.getPrinterStatus(instance.command)
            LogUtils.d("gb print preCheckPrinterStatus = $status")
            // Only -1, 0 and 1 count as ready, and -4, -3 and -2 map to specific errors. Any other
            // value, or an exception from the SDK, is reported as ERROR_CONNECT_DISABLE.
            if (status == -4) {
                onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
                return
            } else if (status == -3) {
                onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                return
            } else if (status == -2) {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                return
            } else if (status == -1 || status == 1 || status == 0) {
                onCheck.onSuccess()
                return
            }
            onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
        } catch (e: Exception) {
            onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
        }
    }

    override fun afterCheckPrinterStatus(instance: PortManager?, onCheck: ICheckPrinterStatus) {
        // No post-print status check is done; the callback succeeds unconditionally.
        onCheck.onSuccess()
    }

    private fun doRealPrint(
        instancePrinter: PortManager,
        printBuilder: PrintBuilder,
    ) {
        //标签模版
        val list = printBuilder.printTagList
        // A null printTagList prints nothing. Each template gets a fresh LabelCommand, and its
        // exceptions are caught inside the loop, so one failing label does not stop the rest from
        // being sent.
        list?.forEach {
            try {
                val tsc = initLabel()
                // Must run before printItem, which reads the rowPositionArray this call rebuilds
                // for the current template.
                convertRowPositionArray(it.printItems)
                printItem(tsc, it.printItems)
                printTscEnd(tsc)
                instancePrinter.writeDataImmediately(tsc.command)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initLabel(): LabelCommand {
        val tsc = LabelCommand()
        // Page setup comes first and CLS is added last, so the buffer is cleared before printItem
        // appends any TEXT command.
        tsc.addUserCommand("\r\n")
        tsc.addSize(40, 30) //标签的宽和高
        tsc.addGap(3) //标签间隙
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL) //方向
        tsc.addReference(0, 0) //参考位置
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4) //热敏
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON)
        tsc.addCls() // Clear the buffer // 清除打印缓冲区
        return tsc
    }

    private fun printItem(
        tsc: LabelCommand,
        printItems: LinkedList<PrintItem>,
    ) {
        LogUtils.d("gb print 标签单个数:${printItems.size}")
        // currentRow counts printed lines across all items, not items, because one item may wrap
        // into several lines.
        var currentRow = 0
        printItems.forEach {
            val text = it.text
            // Items with null or empty text add no lines and do not advance currentRow.
            if (StrUtil.isNullOrEmpty(text)) return@forEach

            val fontSize = it.fontSize
            try {
                // 倍宽
                val textXTimes = if (fontSize == Fontsize.large) {
                    LabelCommand.FONTMUL.MUL_2
                } else {
                    LabelCommand.FONTMUL.MUL_1
                }
                // 倍高
                val textYTimes = if (fontSize == Fontsize.large || fontSize == Fontsize.middle) {
                    LabelCommand.FONTMUL.MUL_2
                } else {
                    LabelCommand.FONTMUL.MUL_1
                }
                // 如果是超长文本则进行换行
                val strBeanList = StrUtil.getStrLinesArray(fontSize, text!!)
                strBeanList.forEachIndexed { _, itt ->
                    if (currentRow < rowPositionArray.size) {
                        val fontType = LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE
                        // Items without an alignment are placed at startXPosition, like
                        // left-aligned ones.
                        val tmpAlign = it.align ?: Align.left
                        //计算偏移量
                        val xPosition = calculateOffsetX(
                            itt,
                            tmpAlign,
                            fontType,
                            textXTimes
                        )
                        val yPosition = rowPositionArray[currentRow]
                        tsc.addText(
                            xPosition, yPosition, fontType,
                            LabelCommand.ROTATION.ROTATION_0, textXTimes, textYTimes, itt
                        )
                        LogUtils.d("gb printer >>> $itt >> 当前高度:${rowPositionArray[currentRow]}  第${currentRow}行")
                        currentRow++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun printTscEnd(tsc: LabelCommand) {
        // Added after every TEXT command, so the print and sound commands come after the drawn
        // content.
        tsc.addPrint(1, 1)
        tsc.addSound(2, 100)
    }

    /**
     * 计算偏移量
     */
    private fun calculateOffsetX(
        text: String,
        align: Align,
        font: LabelCommand.FONTTYPE,
        fontMulX: LabelCommand.FONTMUL,
    ): Int = when (align) {
        // Right alignment subtracts the text width from 310, where width = display columns ×
        // multiplier × 12. For "Ab中" (4 columns) at MUL_2 that gives 310 - 4*2*12 = 214. Center
        // halves the same difference: (310 - 96) / 2 = 107. Text wider than 310 gives a negative
        // x.
        Align.right -> 310 - characterSize(text) * (if (fontMulX == LabelCommand.FONTMUL.MUL_2) 2 else 1) * charWidthByFont(
            font)
        Align.center -> (310 - characterSize(text) * (if (fontMulX == LabelCommand.FONTMUL.MUL_2) 2 else 1) * charWidthByFont(
            font)) / 2
        else -> startXPosition
    }

    private fun charWidthByFont(fnt: LabelCommand.FONTTYPE): Int = when (fnt) {
        // Both branches return 12, so every font is measured with the same per-column width.
        LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE -> 12
        else -> 12
    }

    private fun characterSize(string: String): Int {
        var size = 0
        string.forEach {
            // Characters with a code above 256 count as two columns and others as one, so "Ab中"
            // gives 1 + 1 + 2 = 4.
            if (it.toInt() > 256) size += 2 else size++
        }
        return size
    }

    private fun convertRowPositionArray(printItems: LinkedList<PrintItem>) {
        // Rows start at y = 5, the same value as startXPosition, and each item appends one more
        // position. A middle or large item steps 50, a small item right after one steps 48, a
        // small first item steps 30, and other small items step 35. For items small, large, small
        // the table becomes [5, 35, 85, 133]. The table holds one entry per item plus the start,
        // while printItem consumes one entry per wrapped line.
        var lastYPosition = startXPosition
        var lastFontSizeMiddleOrLarge = false
        var index = 1
        rowPositionArray.clear()
        rowPositionArray.add(lastYPosition)
        printItems.forEach { it ->
            val fontSize = it.fontSize
            var yInterval =
                if (fontSize == Fontsize.large || fontSize == Fontsize.middle) {
                    lastFontSizeMiddleOrLarge = true
                    50
                } else {
                    if (lastFontSizeMiddleOrLarge) {
                        lastFontSizeMiddleOrLarge = false
                        48
                    } else if (index == 1) {
                        30
                    } else {
                        35
                    }
                }
            index++
            lastYPosition += yInterval
            rowPositionArray.add(lastYPosition)
        }
    }
}

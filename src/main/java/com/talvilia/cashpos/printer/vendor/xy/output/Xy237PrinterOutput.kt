/*
 * Prints label tags on a TSC label printer, producing one printed label per PrintTag. doPrint
 * walks the builder's tag list and, for each tag, resets the label setup, plans the vertical row
 * positions from the tag's item font sizes, draws each text line at the next planned position, and
 * prints one copy. rowPositionArray is state shared by two methods: convertRowPositionArray
 * rebuilds it for each tag and printItem reads it, so planning must run before drawing. Lines
 * beyond the last planned position are dropped. The before-print and after-print status checks
 * both delegate to XyCommon.checkTagPrinterStatus.
 */
package com.talvilia.cashpos.printer.vendor.xy.output

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.output.PrintTag
import com.talvilia.cashpos.printer.common.util.StrUtil

import java.util.LinkedList

import net.posprinter.TSCPrinter
import net.posprinter.textAlignment

import xy.posprinter.XyCommon

class Xy237PrinterOutput : BasePrinterOutput<TSCPrinter?>() {
    /**
     * Width given to textAlignment for every line, the same for all fonts and alignments.
     */
    private val widthInLine = 310
    /**
     * Starting row positions; convertRowPositionArray clears and refills this list before
     * printItem reads it, so these values are not used for drawing.
     */
    private val rowPositionArray = arrayListOf(5, 45, 85, 125, 165, 205)

    override fun doPrint(printBuilder: PrintBuilder) {
        val printer = getPrinterInstance()
        printer?.let {
            printBuilder.printTagList?.forEach { printTag ->
                initLabel(it)
                printLabelItem(it, printTag)
                it.print(1)
            }
        }
        // Blocks the calling thread for half a second after the labels are sent, even when no
        // printer instance was available.
        Thread.sleep(500)
    }

    private fun printLabelItem(instance: TSCPrinter, printTag: PrintTag) {
        if (printTag.printItems.isEmpty()){
            return;
        }
        // The positions must be planned before drawing, because printItem indexes
        // rowPositionArray.
        convertRowPositionArray(printTag.printItems)
        printItem(instance, printTag.printItems)
    }

    private fun printItem(instance: TSCPrinter, printItems: LinkedList<PrintItem>) {
        LogUtils.d("xy print 标签单个数:" + printItems.size)
        // Counts lines across all items of the tag rather than per item, so each wrapped line
        // takes the next free position.
        var startRowIndex = 0
        printItems.forEach { item ->
            item.text?.let {
                // Blank items are skipped without using a row position, but
                // convertRowPositionArray still planned a row for them.
                if (StrUtil.isNullOrEmpty(it)) {
                    return@forEach
                }
                val align = item.align
                val fontSizeEnum = item.fontSize
                try {
                    //字号判断
                    val fontSize = when (fontSizeEnum) {
                        Fontsize.large -> 1
                        Fontsize.middle -> 2
                        else -> -1
                    }

                    // Label alignment codes: center gives 2, right gives 3, and left or null gives
                    // 1.
                    val alignMode = when (align) {
                        Align.center -> 2
                        Align.right -> 3
                        else -> 1
                    }
                    val scaleX = 1
                    //字号为大或中时 scaleY 为 2
                   val scaleY = if ((fontSize == 1 || fontSize == 2)) 2 else 1
                    //大号字体为双倍
                    val scaleXResult = if (fontSizeEnum == Fontsize.large) scaleX * 2 else scaleX
                    // StrUtil splits the text into lines according to the font size, and each line
                    // is drawn on its own row.
                    val strLinesArray= StrUtil.getStrLinesArray(fontSizeEnum, it)
                    strLinesArray.forEach {
                        // When there are more lines than planned positions, the extra lines are
                        // silently not drawn.
                        if (startRowIndex < rowPositionArray.size){
                            // The label size and reference point are sent again before every text
                            // line.
                            instance.sizeMm(40.0, 30.0)
                                .reference(5, 5)
                                .textAlignment(rowPositionArray[startRowIndex],"TSS24.BF2",scaleXResult,scaleY,it,widthInLine,alignMode)
                            LogUtils.d("xy printer >>> "+it +" >> 当前高度:" + rowPositionArray[startRowIndex] + "  第" + startRowIndex + "行")
                            startRowIndex += 1
                        }
                    }
                } catch (e: Exception) {
                    // A failure on one item is only printed to the log, and the loop goes on with
                    // the next item.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs before each tag, so every label starts from a cleared buffer with the same size,
     * density and direction.
     */
    private fun initLabel(instance: TSCPrinter) {
        instance.sizeMm(40.0,30.0).density(10).direction(1).cls();
    }

    override fun preCheckPrinterStatus(instance: TSCPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkTagPrinterStatus(instance, onCheck)
    }

    override fun afterCheckPrinterStatus(instance: TSCPrinter?, onCheck: ICheckPrinterStatus) {
        XyCommon.checkTagPrinterStatus(instance, onCheck)
    }

    /***
     * 计划好行数与每行高度
     * @param printItems LinkedList<PrintItem>
     */
    private fun convertRowPositionArray(printItems: LinkedList<PrintItem>) {
        // Positions start at 5, and each item adds its row height. Example: for the items large,
        // small, small, the list becomes 5, 55 (adds 50), 103 (adds 48 after a big font), 138
        // (adds 35). The list always holds one more entry than there are items.
        rowPositionArray.clear()
        rowPositionArray.add(5)
        var currentRowPosition = 5
        var isBigSizeFont = false
        printItems.forEachIndexed { index, printItem ->
            val rowHeight: Int = when (printItem.fontSize) {
                Fontsize.large -> {
                    isBigSizeFont = true
                    50
                }
                Fontsize.middle -> {
                    isBigSizeFont = true
                    50
                }
                else -> {
                    // The first small row after a large or middle row gets 48 instead of 35, and
                    // the flag is then cleared.
                    if (isBigSizeFont) {
                        isBigSizeFont = false
                        48
                    } else {
                        // A small first item uses 30, so its next position is 35.
                        if (index == 0) {
                            30
                        } else {
                            35
                        }
                    }
                }
            }
            currentRowPosition += rowHeight
            rowPositionArray.add(currentRowPosition)
        }
    }


}

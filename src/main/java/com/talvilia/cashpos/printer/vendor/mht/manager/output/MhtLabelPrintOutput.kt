/*
 * Prints each PrintTag of a PrintBuilder as one TSPL label on the shared PrinterInstance. For
 * every tag, doPrint builds a fresh canvas with initLabel and lays out the tag's text items as
 * lines at fixed vertical positions. It then sets one copy and sends the assembled command bytes.
 * Readiness is split between the base class's callbacks: the pre-check needs only a connected
 * instance, and the post-check fails when printerStatus is 108.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager.output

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
import com.galmedex.print.sdk.PrinterInstance
import com.galmedex.print.sdk.TsplCommand
import java.util.LinkedList

class MhtLabelPrintOutput : BasePrinterOutput<PrinterInstance>(){

    /**
     * Y positions, 40 apart, for the six text lines a label can hold; lines past the sixth are
     * dropped.
     */
    private val rowPositionArray = arrayListOf(5, 45, 85, 125, 165, 205)

    override fun preCheckPrinterStatus(
        instance: PrinterInstance?,
        onCheck: ICheckPrinterStatus
    ) {
        if(instance == null){
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
        }else{
            if(instance.isConnected){
                onCheck.onSuccess()
            }else{
                onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            }
        }
    }

    override fun afterCheckPrinterStatus(
        instance: PrinterInstance?,
        onCheck: ICheckPrinterStatus
    ) {
        if(instance == null){
            onCheck.onFailure(OutputStatus.ERROR)
        }else{
            if(instance.printerStatus != 108){
                onCheck.onSuccess()
            }else{
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    override fun doPrint(printBuilder: PrintBuilder) {
        // Nothing is printed without an instance. An exception while building or sending one label
        // is printed, and the loop moves on to the next tag.
        printerInstance?.let { printer ->
            printBuilder.printTagList?.forEach { printTag ->
                val label = initLabel()
                printLabelItem(label, printTag)
                try {
                    label.setPrintNumber(1)
                    val cpclData: ByteArray = label.command
                    printer.sendByteData(cpclData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun printLabelItem(label: TsplCommand, printTag: PrintTag) {
        if (printTag.printItems.isEmpty()) return
        printItem(label, printTag.printItems)
    }

    private fun printItem(
        label: TsplCommand,
        printItems: LinkedList<PrintItem>
    ) {
        LogUtils.d("mht print 标签单个数:${printItems.size}")
        // This line counter is shared across all items of the tag, so each item's lines continue
        // below the previous item's instead of restarting at the top.
        var i = 0
        printItems.forEach { printItem ->
            val text = printItem.text
            // Items without text are skipped without using up a row; the text!! below relies on
            // this check.
            if (StrUtil.isNullOrEmpty(text)) return@forEach

            val align = printItem.align
            val fontSize = printItem.fontSize
            val hAlign = when (align) {
                Align.center -> 1
                Align.right -> 2
                else -> 0
            }

            // Large text is doubled in both directions, middle text only in height, and anything
            // else prints at 1x1.
            val fontWidth: Int = if (fontSize == Fontsize.large) 2 else 1
            val fontHeight: Int = if (fontSize == Fontsize.large || fontSize == Fontsize.middle) 2 else 1

            // The text is split into lines according to its font size. Three items of two lines
            // each fill rows 0 to 5, and a seventh line would be dropped.
            val strs = StrUtil.getStrLinesArray(fontSize, text!!)
            strs.forEach { str ->
                if(i < rowPositionArray.size) {
                    val pos: Int = rowPositionArray[i]
                    // Every line starts at x 40; for example, the third line overall is placed at
                    // y 85.
                    label.setText(40, pos, fontWidth, fontHeight, hAlign, str)
                    LogUtils.d("mht printer >>> $str >> 当前高度:${rowPositionArray[i]}  第${i}行")
                    i++
                }
            }
        }
    }

    private fun initLabel(): TsplCommand{
        val label = TsplCommand()
        label.clearCanvas()
        //Set tag size and direction
        label.initCanvas(40,30)
        label.setDirection( 1)
        return label
    }


}

/*
 * Renders print jobs as text labels on a TSCPrinter. preCheckPrinterStatus first applies label
 * setup to the base class's printerInstance, then queries the status of the passed instance and
 * reports it to the ICheckPrinterStatus callback. doPrint then walks each tag of the PrintBuilder,
 * draws its text items line by line while a PrintItemState tracks row and vertical offset, and
 * issues print followed by cls, so every tag becomes its own label. Non-text items are logged and
 * skipped. The Usb subclass answers the post-check with success without querying the printer.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import net.posprinter.TSCPrinter
import net.posprinter.textAlignment
import timber.log.Timber

abstract class AibaoTscPrinterOutput : BasePrinterOutput<TSCPrinter>() {

    companion object {
        /**
         * Rows are counted per tag from 0 and a line is dropped only once the count exceeds this,
         * so up to seven lines fit on one label.
         */
        private const val MAX_ROWS = 6
        private const val WIDTH_IN_LINE = 310
    }

    /**
     * Its post-check only logs and reports success to onCheck.
     */
    class Usb : AibaoTscPrinterOutput() {
        override fun afterCheckPrinterStatus(instance: TSCPrinter?, onCheck: ICheckPrinterStatus) {
            Timber.i("[afterCheckPrinterStatus] instance = $instance, onCheck = $onCheck, thread = ${Thread.currentThread()}")
            onCheck.onSuccess()
        }
    }

    override fun preCheckPrinterStatus(
        instance: TSCPrinter?,
        onCheck: ICheckPrinterStatus
    ) {
        Timber.i("[preCheckPrinterStatus] instance = $instance, onCheck = $onCheck, thread = ${Thread.currentThread()}")
        // Setup runs on printerInstance from the base class, while the status check below uses the
        // instance argument.
        printerInstance?.let(this::init)
        checkTagPrinterStatus(instance, onCheck)
        try {
            // Blocks the calling thread for half a second after requesting status; an interrupt
            // ends the wait early and is not passed on.
            Thread.sleep(500)
        } catch (e: InterruptedException) {
        }

    }

    override fun doPrint(printBuilder: PrintBuilder) {
        printerInstance?.let { printer ->
            printBuilder.printTagList.forEach { tag ->
                val state = PrintItemState(yOffset = 8)
                tag.printItems.forEach { item ->
                    when (item.type) {
                        PrintItem.PrintType.TEXT -> printItemText(printer, item, state)
                        else -> Timber.w("not handle print item. $item")
                    }
                }
                // Printing and clearing after each tag keeps one label's lines out of the next.
                printer.print()
                printer.cls()
            }
        }
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
        }
    }

    private fun init(printer: TSCPrinter) {
        printer.sizeMm(40.00, 30.00)  //标签纸大小
        printer.density(10) //浓度
        printer.direction(0) //打印方向
        printer.reference(14, 5) //定位坐标
        printer.cls() // 清除打印任务

    }

    private fun printItemText(printer: TSCPrinter, printItem: PrintItem, state: PrintItemState) {
        printItem.text?.let { text ->
            if (StrUtil.isNullOrEmpty(text)) return
            val fontSize = printItem.fontSize
            // Large doubles both width and height, middle doubles only height, and every other
            // size prints at 1 by 1.
            val fontXmul = when (fontSize) {
                Fontsize.large -> 2
                else -> 1
            }
            val fontYmul = when (fontSize) {
                Fontsize.large, Fontsize.middle -> 2
                else -> 1
            }
            val strArr = StrUtil.getStrLinesArray(printItem.fontSize, text)
            val align = when (printItem.align) {
                Align.center -> 2
                Align.right -> 3
                else -> 1
            }
            strArr.forEach { str ->
                if (state.row > MAX_ROWS) return
                printer.sizeMm(40.00, 30.00)//标签纸大小
                printer.textAlignment(
                    state.yOffset, "TSS24.BF2",
                    fontXmul, fontYmul, str, WIDTH_IN_LINE, align
                ) //打印文本

                // A null font size advances like normal, by 32.
                state.nextRow(printItem.fontSize ?: Fontsize.normal)
            }
        }
    }


    private fun checkTagPrinterStatus(instance: TSCPrinter?, onCheck: ICheckPrinterStatus) {
        if (instance == null) {
            onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
            return
        }

        instance.printerStatus { status ->
            Timber.i("[receive] status = ${AibaoTscStatus.statusToStr(status)}")
            // Branch order settles combined bits: 0x05 sets head-open and out-of-paper and reports
            // ERROR_COVER_OPEN. -1 would match every bit flag, so its exact test comes first and
            // counts as success; jam, ribbon, pause and other-error bits alone fall through to
            // success.
            when {
                AibaoTscStatus.NORMAL.match(status) -> onCheck.onSuccess()
                AibaoTscStatus.RECEIVE_TIMEOUT.match(status) -> onCheck.onSuccess()
                AibaoTscStatus.HEAD_OPENED.match(status) -> onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
                AibaoTscStatus.OUT_OF_PAPER.match(status) -> onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                AibaoTscStatus.PRINTING.match(status) -> onCheck.onFailure(OutputStatus.ERROR_BUSY)
                // Other
                else -> onCheck.onSuccess()
            }
        }
    }

    data class PrintItemState(
        var row: Int = 0,
        var yOffset: Int = 0
    ) {
        /**
         * E.g. normal, normal, then large lines start at 8, 40 and 72, and a following line would
         * start at 122.
         */
        fun nextRow(fontSize: Fontsize) {
            row++
            val dt = when (fontSize) {
                Fontsize.large, Fontsize.middle -> 50
                else -> 32
            }
            yOffset += dt
        }
    }
}

/*
 * Supplies 58-specific layout values and status-check hooks to the shared Rd printer output base:
 * column offset tables and substring lengths chosen by font size, a fixed separator line, and
 * pre/post checks that hand off to the base's Impl helpers.
 */
package com.talvilia.cashpos.printer.vendor.rd.impl.output

import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.vendor.rd.base.BaseRdPrinterOutput
import com.rt.printerlibrary.printer.RTPrinter

class Rd58PrinterOutput : BaseRdPrinterOutput<RTPrinter<Any>>() {

    /**
     * Keyed by column count; each array holds one more boundary than columns, e.g. three columns
     * at normal size split at 0, 187, 285, 384.
     */
    override fun createTableOffsetByFontSize(fontSize: Fontsize) = when (fontSize) {
        Fontsize.normal, Fontsize.middle -> hashMapOf(
            2 to arrayOf(0, 255, 384),// 设置列偏移
            3 to arrayOf(0, 187, 285, 384),
            4 to arrayOf(0, 170, 238, 310, 384)
        )
        else -> hashMapOf(
            2 to arrayOf(0, 220, 384),// 设置列偏移
            3 to arrayOf(0, 100, 245, 500),
            4 to arrayOf(0, 170, 238, 310, 500)
        )
    }

    /**
     * Large always yields 4; other sizes yield 6 for four columns, 10 otherwise.
     */
    override fun getSubLength(fontSize: Fontsize, columnCount: Int): Int = when (fontSize) {
        Fontsize.large -> 4
        else -> if (columnCount == 4) 6 else 10
    }

    /**
     * The cast throws if the base instance is null or not an RTPrinter.
     */
    override fun getRealPrinter(): RTPrinter<Any> = getPrinterInstance() as RTPrinter<Any>


    override fun preCheckPrinterStatus(instance: RTPrinter<Any>?, onCheck: ICheckPrinterStatus) = preCheckPrinterStatusImpl(instance,onCheck)

    override fun afterCheckPrinterStatus(instance: RTPrinter<Any>?, onCheck: ICheckPrinterStatus) {
        afterCheckPrinterStatusImpl(instance, onCheck)
    }

    override fun generateLineStr(): String = "-----------------------------"

    override fun is58(): Boolean = true
}

/*
 * Renders a PrintBuilder's items onto a receipt printer through the PrinterInstance held by the
 * base class. The base class's two status callbacks gate printing. The pre-check needs a connected
 * instance whose printerStatus is not 108, while the post-check looks only at the status. doPrint
 * walks the items in order and hands each type to a private helper. The helpers change alignment,
 * bold and character size on the shared printer, and those settings carry into later items unless
 * something resets them. Table items are split: two-column rows print as padded text, and wider
 * rows print through the SDK Table.
 */
package com.talvilia.cashpos.printer.vendor.mht.manager.output

import android.graphics.Bitmap
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.errorLog
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.galmedex.print.sdk.Barcode
import com.galmedex.print.sdk.PrinterInstance
import com.galmedex.print.sdk.Table
import com.galmedex.print.sdk.util.Utils

class Mht80UsbPrintOutput: BasePrinterOutput<PrinterInstance>(){


    /**
     * Separator printed by printLine; its length matches the 48-character width that the table
     * column widths are sized to.
     */
    private val line = "------------------------------------------------\n"
    /**
     * Cell separator: assembleTableColumn appends it after every cell, and each SDK Table is given
     * it to split a row string back into cells.
     */
    private val splitStr = ";"

    override fun preCheckPrinterStatus(
        instance: PrinterInstance?,
        onCheck: ICheckPrinterStatus
    ) {
        if(instance == null){
            onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
        }else{
            if(instance.isConnected){
                // Status 108 is the one value treated as a failure; any other status, together
                // with a live connection, lets printing proceed.
                if(instance.printerStatus != 108){
                    onCheck.onSuccess()
                }else{
                    onCheck.onFailure(OutputStatus.ERROR)
                }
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
            // Unlike the pre-check, this does not check the connection again; only the status code
            // decides.
            if(instance.printerStatus != 108){
                onCheck.onSuccess()
            }else{
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    override fun doPrint(printBuilder: PrintBuilder) {
        printBuilder.forEach { item ->
            printerInstance?.setPrinter(9, 0)
            when(item.type){
                PrintItem.PrintType.LINE ->{
                    printLine()
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    printEmptyLine()
                }
                PrintItem.PrintType.TEXT ->{
                    printText(item)
                }
                PrintItem.PrintType.TABLE -> printTable(item)
                PrintItem.PrintType.BITMAP ->{
                    // An item whose payload is null is skipped without output; the QR code and
                    // barcode branches below do the same.
                    item.bitmap?.let { bitmap -> printBitmap(bitmap) }
                }
                PrintItem.PrintType.QRCODE ->{
                    item.barcode?.let { printBarcode(it) }
                }
                PrintItem.PrintType.BARCODE -> {
                    item.onecode?.let { printOnecode(it) }
                }
                PrintItem.PrintType.CUT -> {
                    // Types not listed in this when print nothing.
                    printerInstance?.cutPaper()
                }
                else -> {

                }
            }
        }
    }

    private fun printTable(tableItem: PrintItem) {
        val table = tableItem.table
        if (table == null) {
            return
        }
        if (table.isEmpty()) return
        // Pass one: TableUtils pads every two-column row into a single string, sized for an 80
        // width and switched to its large mode when the item's font is large. That string is
        // printed as text with the item's alignment, size and bold.
        for (ss in table) {
            if(ss.size == 2){
                val str = TableUtils.getInstance().printTwoColum(80, ss[0], ss[1], tableItem.fontSize == Fontsize.large, PrinterBrand.MHT.key)
                printText(tableItem,str)
            }
        }
        var tableData: Table? = null
        // The first row that is not two columns sets the column count and widths: three columns
        // get 18+13+13 = 44, others 16+10+10+12 = 48, so a row fits the 48-character line.
        tableItem.table?.forEach { ss ->
            if (tableData != null) {
                // Two-column rows found after the table exists are left out of it, since pass one
                // already printed them.
                if(ss.size != 2) {
                    tableData!!.addRow(assembleTableColumn(ss))
                }
            } else {
                // A leading two-column row leaves tableData null, so the next row is tried as the
                // header. If every row has two columns, no SDK table is printed.
                tableData = when (ss.size) {
                    3 -> {
                        Table(assembleTableColumn(ss), splitStr, intArrayOf(18, 13, 13))
                    }
                    2 -> {
                        null
                    }
                    else -> {
                        Table(assembleTableColumn(ss), splitStr, intArrayOf(16, 10, 10, 12))
                    }
                }
                tableData?.let {
                    it.setColumnAlignRight(false);
                }
            }
        }

        tableData?.let {
            // Table output is always left-aligned whatever the item's align. The font size follows
            // the item, and an unlisted size keeps whatever multiple was last set.
            printerInstance?.setPrinter(8, 0)
            when(tableItem.fontSize){
                Fontsize.normal->{
                    printerInstance?.setCharacterMultiple(0, 0);
                }
                Fontsize.large->{
                    printerInstance?.setCharacterMultiple(1, 1);
                }
                Fontsize.middle->{
                    printerInstance?.setCharacterMultiple(0, 1);
                }
                else -> {
                }
            }
            printerInstance?.printTable(it);
        }

    }

    /**
     * Prints the first row as a four-column header. Each later row then prints its first cell on
     * its own line in large type, followed by its remaining cells as a right-aligned three-column
     * table of 4+7+5 characters. A null table throws at the !!, and an empty one throws at index
     * 0.
     */
    private fun printLargeDishTable(tableItem: PrintItem){
        val tableList = tableItem.table!!
        var tableData = Table(assembleTableColumn(tableList[0]), splitStr, intArrayOf(16, 10, 10, 12))
        tableData.setColumnAlignRight(false)
        printerInstance?.setCharacterMultiple(0, 0)
        printerInstance?.setPrinter(8, 0)
        printerInstance?.printTable(tableData)
        for (n in 1 until tableList.size) {
            var table = tableList[n]
            var col_0_str = table[0]
            errorLog {"菜名->$col_0_str"}
            printerInstance?.setPrinter(8, 0)
            printerInstance?.setCharacterMultiple(1, 1)
            printerInstance?.printText("${col_0_str}\n")
            // drop(1) removes the cell already printed above, so a row [name, 2, 9.50, 19.00]
            // yields the three cells 2, 9.50 and 19.00.
            var twoList = table.drop(1).toTypedArray()
            errorLog {"drop->${twoList.size}"}
            tableData = Table(assembleTableColumn(twoList), splitStr, intArrayOf(4, 7, 5));
            tableData.setColumnAlignRight(true);
            printerInstance?.setCharacterMultiple(1, 1)
            printerInstance?.setPrinter(8, 0)
            printerInstance?.printTable(tableData);
        }
    }

    /** 打印二维码 */
    private fun printBarcode(content: String){
        val barcode = Barcode(102.toByte())
        barcode.setQrcodeSize(8)
        barcode.setBarcodeContent(content)
        printerInstance?.printBarCode(barcode)
        // A blank line follows every QR code so the next item does not butt against it.
        printEmptyLine()
    }

    /** 打印条形码 */
    private fun printOnecode(content: String){
        // 打印条形码
        val barCode = Barcode(
            73.toByte(),
            3,
            72,
            0,
            content
        )
        printerInstance?.printBarCode(barCode);
        printEmptyLine()
    }

    /** 打印图片 */
    private fun printBitmap(bitmap: Bitmap){
        // Bitmaps narrower than 100 pixels are drawn at twice their size, so 80x40 becomes 160x80;
        // wider ones keep their dimensions.
        var zoomBitmap: Bitmap = if (bitmap.width < 100) {
            Utils.handleBitmap(bitmap, bitmap.width * 2f, bitmap.height * 2f)
        } else {
            Utils.handleBitmap(bitmap, bitmap.width.toFloat(), bitmap.height.toFloat())
        }
        // The left margin is offset so the image's centre lands at 320: a 160-wide image starts at
        // 240. The margin is set back to 0 afterwards so later output starts at the left edge.
        printerInstance?.setLeftMargin(320 - zoomBitmap.width / 2, 0)
        printerInstance?.printEscImage(zoomBitmap)
        printerInstance?.setLeftMargin(0, 0)
        printEmptyLine()
    }

    /** 打印字符串 <b>单行</b>*/
    private fun printText(textItem: PrintItem, content: String = "") {
        // Returns early only when there is neither usable text nor override content; a text equal
        // to the string "null" counts as missing. When content is given, it is printed instead of
        // textItem.text, which lets printTable reuse the item's formatting for its padded rows.
        if((textItem.text == null || textItem.text == "null") && content.isEmpty()) return
        when(textItem.align){
            Align.center->printerInstance?.setPrinter(8, 1)
            Align.right ->printerInstance?.setPrinter(8, 2)
            else-> printerInstance?.setPrinter(8, 0)
        }
        when(textItem.fontSize){
            Fontsize.normal -> printerInstance?.setCharacterMultiple(0, 0)
            Fontsize.large -> printerInstance?.setCharacterMultiple(1, 1)
            Fontsize.middle -> printerInstance?.setCharacterMultiple(0, 1)
            else -> {}
        }
        // Any bold value other than Bold.normal selects 1 here.
        printerInstance?.setPrinter(9, if(textItem.bold == Bold.normal) 0 else 1)
        if(content.isEmpty()){
            printerInstance?.printText(textItem.text + "\n")
        }else printerInstance?.printText(content + "\n")
    }

    /** 打印空行 */
    private fun printEmptyLine(){
        printerInstance?.printText("\n")
    }

    /** 打印条线 */
    private fun printLine(){
        // Character size is reset so the dashes print at normal width and fit on one line;
        // alignment and bold stay as they were.
        printerInstance?.setCharacterMultiple(0, 0);
        printerInstance?.printText(line)
    }

    /**
     * Puts the separator after every cell, trailing one included, so [a, b, c] becomes "a;b;c;",
     * the row form passed to the SDK Table.
     */
    private fun assembleTableColumn(columnData: Array<String>): String {
        val sBuilder = StringBuilder()
        for (s in columnData) {
            sBuilder.append(s + splitStr)
        }
        return sBuilder.toString()
    }


}

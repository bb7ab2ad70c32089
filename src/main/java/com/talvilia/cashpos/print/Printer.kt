/*
 * Declares the device-level operations a receipt printer offers: setup, formatted text and key
 * value lines, tables, barcodes, bitmaps, tags, sending the job, reading status, cutting paper and
 * closing the connection.
 */
package com.talvilia.cashpos.print

import android.graphics.Bitmap

interface Printer {

    fun initPrinter()

    fun setFont(fontsize: Fontsize)

    fun printReportTable(userlist: java.util.ArrayList<Array<String>>)

    fun printLine()
    /**
     * 打印一个1x2的表格
     *
     * @param value
     */
    fun printSingleTable(value: Array<String>)

    fun printBlank()

    fun printText(content: String, align: Align, fontsize: Fontsize, bold: Bold)

    fun printBarcode(content: String)

    fun closeConnection()

    /**
     * sendPrintOrder and getPrintingStatus return plain Int codes whose meanings are left to
     * implementations.
     */
    fun sendPrintOrder(): Int

    fun getPrintingStatus(time: Int): Int

    fun cutPaper(cutterType: Int, n: Int)

    //带有水平居中的格式化打印，key元素居中打印，value在其后
    fun printTextKeyValue(key: String, value: String, align: Align, fontsize: Fontsize)

    fun printBitmap(bitmap: Bitmap)

    fun printKitchenTable(list: java.util.ArrayList<Array<String>>)

    fun printTag(tagReceipt: TagReceipt)

    fun printMeituanTag(meituanReceipt: MeituanTagReceipt, redo: Boolean)

    fun printTable(list: java.util.ArrayList<Array<String>>)
}

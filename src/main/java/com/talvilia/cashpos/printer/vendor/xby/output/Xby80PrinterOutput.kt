/*
 * Renders a PrintBuilder's items through the POSSDK API, turning each item type into a PrintText,
 * BarCodePrint, PrintImageFile or PaperCut call. Every call passes the handle found in the
 * connector cache under the printer's bind key, so that XbyUsbConnector must already be open, or
 * the handle falls back to 0. Text and table items have their bold, alignment and size settings
 * turned into a pipe-separated key=value option string. Bitmaps pass through a temporary JPEG
 * file. The two status checks query the printer and map the reply text to success, paper-empty or
 * a general error.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.db.entity.bindKey
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.manager.connector.ConnectorManager
import com.talvilia.cashpos.printer.common.manager.connector.PrinterConnectorCache
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.TableUtils
import com.fenneto.POSSDK
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Xby80PrinterOutput: BasePrinterOutput<POSSDK>() {
    // The handle XbyUsbConnector got when it opened this printer.
    val handle: Int
        get() = ((ConnectorManager.instance.getConnectorCache(mPrinter.bindKey.toString()) as? PrinterConnectorCache)
            ?.connector as? XbyUsbConnector)?.handle ?: 0
    /**
     * The separator line printed for every LINE item, ending in its own newline.
     */
    val line = "------------------------------------------------\n"
    private val strLength = 48

    /**
     * Every item is sent with the handle of this printer's connector.
     */
    override fun doPrint(printBuilder: PrintBuilder) {
        doPrint(getPrinterInstance(), printBuilder)
    }

    /**
     * LINE, EMPTY_LINE and CUT use !! and throw when no POSSDK instance is available, while the
     * text, table and barcode helpers use safe calls and print nothing. Items whose payload is
     * null, and types not listed, are skipped.
     */
    private fun doPrint(xByPrinter: POSSDK?, printBuilder: PrintBuilder) {
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.LINE -> {
                    // Every formatting option is set explicitly, so a separator is always plain,
                    // left-aligned and single scale, whatever the items around it use.
                    xByPrinter!!.PrintText(
                        handle, line,
                        "Bold=0|Align=0|HScale=1|VScale=1|Underline=0|Italics=0|Font=FontA"
                    )
                }

                PrintItem.PrintType.EMPTY_LINE -> {
                    xByPrinter!!.PrintText(handle, "\n", "")
                }

                PrintItem.PrintType.TEXT -> printText(xByPrinter, it)
                PrintItem.PrintType.TABLE -> printTable(xByPrinter, it)
                PrintItem.PrintType.BITMAP -> if (it.bitmap != null) {
                    printBitmap(xByPrinter, it.bitmap)
                }

                PrintItem.PrintType.QRCODE -> if (it.barcode != null) {
                    printBarcode(xByPrinter, it.barcode)
                }

                PrintItem.PrintType.BARCODE -> if (it.onecode != null) {
                    printOneCode(xByPrinter, it.onecode)
                }

                PrintItem.PrintType.CUT -> {
                    xByPrinter!!.PaperCut(handle, 0, 0)
                }

                else -> {}
            }
        }
    }

    /**
     * The length passed is the character count of the string, and the width and height options are
     * the same as on the QR path.
     */
    fun printOneCode(xByPrinter: POSSDK?, oneCode: String) {
        xByPrinter?.BarCodePrint(
            handle,
            BarCodeSymbology.BarCode_Code128,
            oneCode,
            oneCode.length,
            "BasicWidth=3|Height=60"
        )
    }

    /**
     * QR items reuse BarCodePrint with the QR symbology and the same BasicWidth and Height options
     * as Code128.
     */
    fun printBarcode(xByPrinter: POSSDK?, barCode: String) {
        xByPrinter?.BarCodePrint(
            handle,
            BarCodeSymbology.BarCode_QR,
            barCode,
            barCode.length,
            "BasicWidth=3|Height=60"
        )
    }

    /**
     * Writes the bitmap to a JPEG under DCIM/xby on external storage, prints that file and deletes
     * it. If saving fails, nothing is printed and the image is skipped.
     */
    fun printBitmap(xByPrinter: POSSDK?, bitmap: Bitmap?) {
        if (bitmap == null)
            return
        val path =
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator

        val file = File(path, "xby")
        // mkdir creates only the last folder level. If DCIM is missing, opening the stream later
        // throws, saveBmpToPath returns false and the image is skipped.
        if (!file.exists()) {
            file.mkdir()
            LogUtils.e("创建xby文件夹")
        }
        // The millisecond timestamp keeps each print in its own file. Each file is deleted once
        // the print call returns.
        val fileName = "xby_" + System.currentTimeMillis() + ".jpg"
        val file2 = File(file, fileName)

        val b = saveBmpToPath(bitmap, file2)
        if (b) {
            xByPrinter!!.PrintImageFile(handle, file2.path, "x=-2|Width=100")
        }
        // This runs whether or not printing happened, so a file left by a failed compress is
        // removed too.
        file2.delete()
    }

    /**
     * Large and middle both give double scale, while normal, null or any other size gives single
     * scale. The option string and the isMiddleOrLarge flag reach two-column rows only. For
     * example, a middle-size row of Total and 12.00 is laid out by printTwoColum with the flag
     * true and printed with HScale=2|VScale=2.
     */
    fun printTable(xByPrinter: POSSDK?, textItem: PrintItem) {
        var fontSize = textItem.fontSize
        var isMiddleOrLarge = false

        var first = 0
        when (fontSize) {
            null -> first = 0
            Fontsize.large -> first = 1
            Fontsize.middle -> first = 2
            Fontsize.normal -> first = 0
            else -> {}
        }
        var align = ""
        when (first) {
            1 -> {
                align = "HScale=2|VScale=2|Align=0|Bold=0"
                isMiddleOrLarge = true
            }

            2 -> {
                align = "HScale=2|VScale=2|Align=0|Bold=0"
                isMiddleOrLarge = true
            }

            0 -> {
                align = "HScale=1|VScale=1|Align=0|Bold=0"
                isMiddleOrLarge = false
            }
        }

        textItem.table?.forEach {
            when (it.size) {
                // One-column rows print nothing.
                1 -> {
                }

                // Only two-column rows pass the scale flag and brand key. Three- and four-column
                // rows are laid out for normal width and printed at single scale.
                2 -> {
                    val cashTotalText = TableUtils.getInstance()
                        .printTwoColum(80, it[0], it[1], isMiddleOrLarge, PrinterBrand.XBY.key)
                    xByPrinter?.PrintText(handle, cashTotalText + "\n", align)
                }

                3 -> {
                    val cashTotalText =
                        TableUtils.getInstance().printThreeColum(80, it[0], it[1], it[2])
                    xByPrinter?.PrintText(handle, cashTotalText + "\n", "HScale=1|VScale=1|Align=0|Bold=0")
                }

                4 -> {
                    val cashTotalText =
                        TableUtils.getInstance().printFourColum(80, it[0], it[1], it[2], it[3])
                    xByPrinter?.PrintText(handle, cashTotalText + "\n", "HScale=1|VScale=1|Align=0|Bold=0")
                }

                else -> {
                    LogUtils.e("不支持" + it.size + "列打印")
                }
            }
        }
    }

    /**
     * Returns compress's result only when opening and compressing both succeed. Any exception is
     * printed and yields false. The stream is closed on both paths, and a failing close is only
     * logged.
     */
    private fun saveBmpToPath(b: Bitmap, file2: File): Boolean {
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(file2)
            val compressed = b.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return compressed
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached only after an exception, to close a stream that was opened before the
        // failure.
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Builds the options in a fixed order: Bold, Align, HScale and VScale, then Underline, Italics
     * and Font. For example, bold, centered, large text gives
     * Bold=1|Align=1|HScale=2|VScale=2|Underline=0|Italics=0|Font=FontA.
     */
    fun printText(xByPrinter: POSSDK?, textItem: PrintItem) {
        // Both a null text and the literal text null are skipped.
        if (textItem.text == null || textItem.text == "null")
            return
        var align = ""

        when (textItem.bold) {
            Bold.normal -> align += "Bold=0|"
            Bold.bold -> align += "Bold=1|"
            else -> align += "Bold=0|"
        }
        var first = textItem.align
        when (first) {
            // A missing alignment defaults to left.
            null -> first = Align.left
            Align.left -> first = Align.left
            Align.center -> first = Align.center
            Align.right -> first = Align.right
        }
        when (first) {
            Align.center -> align += "Align=1|"
            Align.right -> align += "Align=2|"
            Align.left -> align += "Align=0|"
        }

        val fontSize = textItem.fontSize
        var fontSizeCode = 0
        // Middle and large both map to double scale, and any other value keeps single scale.
        when (fontSize) {
            null -> fontSizeCode = 0
            Fontsize.large -> fontSizeCode = 1
            Fontsize.middle -> fontSizeCode = 2
            Fontsize.normal -> fontSizeCode = 0
            else -> {}
        }
        when (fontSizeCode) {
            1 -> align += "HScale=2|VScale=2|"
            2 -> align += "HScale=2|VScale=2|"
            0 -> align += "HScale=1|VScale=1|"
        }

        align += "Underline=0|Italics=0|Font=FontA"
        xByPrinter?.PrintText(handle, textItem.text + "\n", align)
    }

    override fun afterCheckPrinterStatus(
        xByPrinter: POSSDK?,
        onCheck: ICheckPrinterStatus
    ) {
        // The reply is read into a 100-byte buffer, and out_len[0] receives how many bytes were
        // written.
        val out_sts = ByteArray(100)
        out_sts.fill(0)
        val out_len = intArrayOf(0, 0)
        xByPrinter?.QueryStatus(handle, out_sts, out_len);
        // With a null printer, QueryStatus is skipped, out_len[0] stays 0, the string is empty and
        // the result is ERROR.
        val status = String(out_sts, 0, out_len[0])
        println("-=-------------==afterCheckPrinterStatus status:$status")
        // Matching is by substring, and Normal is tested before PaperOut.
        if (status.contains("Normal")) {
            onCheck.onSuccess()
        } else if (status.contains("PaperOut")) {
            onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
        } else {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Uses the same query and mapping as afterCheckPrinterStatus, except that a PaperOut reply is
     * queried again. Only a second PaperOut reports paper empty, and any other second reply counts
     * as success.
     */
    override fun preCheckPrinterStatus(
        xByPrinter: POSSDK?,
        onCheck: ICheckPrinterStatus
    ) {
        val out_sts = ByteArray(100)
        out_sts.fill(0)
        val out_len = intArrayOf(0, 0)
        println("-=-------------==status:$xByPrinter")
        xByPrinter?.QueryStatus(handle, out_sts, out_len);
        val status =
            String(out_sts, 0, out_len[0])
        if (status.contains("Normal")) {
            onCheck.onSuccess()
        } else if (status.contains("PaperOut")) {
            // query once more to confirm the paper-out state
            xByPrinter?.QueryStatus(handle, out_sts, out_len);
            val recall =
                String(out_sts, 0, out_len[0])
            // The buffer is reused, but only the first out_len[0] bytes are read, so leftover
            // bytes from the first reply are ignored.
            if (recall.contains("PaperOut")) {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            } else {
                onCheck.onSuccess()
            }
        } else {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }
}

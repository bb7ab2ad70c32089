/*
 * Sends receipt content to a network printer through the POSSDK object held by XbyInitializer.
 * preCheckPrinterStatus opens the printer, stores the returned number in handle and reads its
 * status text to decide success or failure, and afterCheckPrinterStatus closes that handle.
 * doPrint walks the PrintBuilder items in order and turns each into SDK calls: styled text, table
 * rows laid out by TableUtils, Code128 or QR codes, an image saved to a file first, rules or a
 * paper cut. Every SDK call uses the shared handle field, which is assigned only in
 * preCheckPrinterStatus.
 */
package com.talvilia.cashpos.printer.vendor.xby.output

import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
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

class Xby80NetPrinterOutPut :
    BasePrinterOutput<String>() {
    /**
     * Handle returned by OpenPrinterNet and used by every later SDK call; it starts at 0 and keeps
     * its last value after ClosePrinter.
     */
    var handle: Int = 0
    /**
     * Rule of dashes printed for LINE items with single-scale FontA properties.
     */
    val line: String = "------------------------------------------------\n"
    private val strLength = 48
    private val NET_XBY_RP80 = "BTP-N60"

    override fun doPrint(printBuilder: PrintBuilder) {
        // When XbyInitializer has no SDK object, a null POSSDK is passed on to the private
        // overload.
        doPrint(XbyInitializer.xbyPrint?.possdkNet, printBuilder)
    }

    override fun afterCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        // Closes the handle opened by the pre-check and reports success without looking at the
        // close result.
        XbyInitializer.xbyPrint?.possdkNet?.ClosePrinter(handle)
        onCheck.onSuccess()
    }

    override fun preCheckPrinterStatus(instance: String?, onCheck: ICheckPrinterStatus) {
        // A negative result means the open failed; if xbyPrint is null the result is null and
        // neither callback is invoked.
        val result = XbyInitializer.xbyPrint?.OpenPrinterNet(NET_XBY_RP80, instance)
        result?.let {
            if (result >= 0) {
                handle = result
                // QueryStatus fills this buffer with status text and writes its length into
                // StatusLen[0], so only that many bytes are decoded.
                val Status = ByteArray(100)
                Status.fill(0)
                val StatusLen = IntArray(2)
                XbyInitializer.xbyPrint?.possdkNet?.QueryStatus(handle, Status, StatusLen)
                val status = String(Status, 0, StatusLen[0])
                // Substring checks: a status containing "Normal" succeeds before any paper check
                // is made.
                if (status.contains("Normal")) {
                    onCheck.onSuccess()
                } else if (status.contains("PaperOut")) {
                    // Query again to confirm the paper-out state before failing
                    XbyInitializer.xbyPrint?.possdkNet?.QueryStatus(handle, Status, StatusLen)
                    // The second query reuses the same buffers, and only a repeated PaperOut
                    // closes the printer and fails; otherwise the check succeeds.
                    val recheckedStatus = String(Status, 0, StatusLen[0])
                    if (recheckedStatus.contains("PaperOut")) {
                        XbyInitializer.xbyPrint?.possdkNet?.ClosePrinter(handle)
                        onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
                    } else {
                        onCheck.onSuccess()
                    }
                } else {
                    // Any status that is neither Normal nor PaperOut closes the printer and
                    // reports a generic error.
                    XbyInitializer.xbyPrint?.possdkNet?.ClosePrinter(handle)
                    onCheck.onFailure(OutputStatus.ERROR)
                }
            } else {
                // A negative open result is reported as a generic error.
                XbyInitializer.xbyPrint?.possdkNet?.ClosePrinter(handle)
                onCheck.onFailure(OutputStatus.ERROR)
            }
        }
    }

    private fun doPrint(possdk: POSSDK?, printBuilder: PrintBuilder) {
        // Items are printed in builder order; types without a branch here are skipped silently.
        printBuilder.forEach {
            when (it.type) {
                PrintItem.PrintType.BITMAP -> {
                    printBitmap(possdk, it.bitmap)
                }
                PrintItem.PrintType.TABLE -> {
                    printTable(possdk, it)
                }
                PrintItem.PrintType.CUT -> {
                    possdk!!.PaperCut(handle, 0, 0)
                }
                PrintItem.PrintType.BARCODE -> {
                    // BARCODE items read the onecode field and print Code128, while QRCODE items
                    // read the barcode field and print QR; a null field skips the item.
                    it.onecode?.let {
                        printOneCode(possdk, it)
                    }
                }
                PrintItem.PrintType.QRCODE -> {
                    it.barcode?.let {
                        printBarcode(possdk, it)
                    }
                }
                PrintItem.PrintType.LINE -> {
                    possdk!!.PrintText(
                        handle, line,
                        "Bold=0|Align=0" + "|HScale=1" + "|VScale=1" + "|Underline=0|Italics=0|Font=FontA"
                    )
                }
                PrintItem.PrintType.EMPTY_LINE -> {
                    possdk!!.PrintText(
                        handle, "\n",
                        "Bold=0|Align=0" + "|HScale=1" + "|VScale=1" + "|Underline=0|Italics=0|Font=FontA"
                    )
                }
                PrintItem.PrintType.TEXT -> {
                    println(it.text + "-=----------------==-=-=")
                    printText(possdk, it)
                }
                else -> {
                }
            }
        }
    }

    fun printOneCode(possdk: POSSDK?, oneCode: String) {
        possdk?.let {
            // These values form the property string "BasicWidth=3|Height=60".
            val factor = 3
            val height = 60
            it.BarCodePrint(
                handle,
                BarCodeSymbology.BarCode_Code128,
                oneCode,
                oneCode.length,
                "BasicWidth=$factor|Height=$height"
            )
        }
    }

    fun printBarcode(possdk: POSSDK?, barCode: String) {
        possdk?.let {
            val factor = 3
            val height = 60
            // Same width and height properties as the Code128 path, with the QR symbology.
            it.BarCodePrint(
                handle,
                BarCodeSymbology.BarCode_QR,
                barCode,
                barCode.length,
                "BasicWidth=$factor|Height=$height"
            )
        }
    }

    fun printBitmap(possdk: POSSDK?, bitmap: Bitmap?) {
        bitmap?.let {
            // Images are written under the DCIM/xby folder of external storage, which is created
            // when missing.
            val sdcardPath =
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator
            val appFileDir = File(sdcardPath, "xby")
            if (!appFileDir.exists()) {
                appFileDir.mkdir()
                LogUtils.e("创建xby文件夹")
            }
            // The millisecond timestamp gives each image its own file name; nothing here deletes
            // the file after printing.
            val dirName = "xby_" + System.currentTimeMillis() + ".jpg"
            val imgLogo = File(appFileDir, dirName)
            // The SDK prints images from a file, so the bitmap is saved first
            if (saveBmpToPath(bitmap, imgLogo)) {
                val width = 100
                // Printing happens only when the JPEG was written successfully.
                possdk!!.PrintImageFile(handle, imgLogo.path, "x=-2|Width=$width")
            }
        }
    }

    fun printTable(possdk: POSSDK?, textItem: PrintItem) {
        // Default is double scale; the when below replaces it with single scale for sizes other
        // than large and middle.
        var scale = "HScale=2|VScale=2|Align=0|Bold=0"
        // Large and middle both print two-column rows at double scale, so only small or unset
        // sizes use single scale and the narrow column layout for them.
        val bs = when (textItem.fontSize) {
            Fontsize.large -> {
                true
            }
            Fontsize.middle -> {
                true
            }
            else -> {
                scale = "HScale=1|VScale=1|Align=0|Bold=0"
                false
            }
        }
        // Rows are dispatched by column count: one-column rows print nothing, and null rows or
        // rows with more than four columns are only logged.
        textItem.table?.forEach { table ->
            when (table?.size) {
                1 -> {

                }
                2 -> {
                    println(table[0] + "-=----------------==-=-=" + table[1])
                    var c2 = TableUtils.getInstance()
                        .printTwoColum(80, table[0], table[1], bs, PrinterBrand.XBY.key) + "\n"
                    possdk?.PrintText(handle, c2, scale)
                }
                3 -> {
                    var c3 = TableUtils.getInstance()
                        .printThreeColum(80, table[0], table[1], table[2]) + "\n"
                    // Three- and four-column rows always print at single scale, whatever the
                    // item's font size.
                    possdk?.PrintText(handle, c3, "HScale=1|VScale=1|Align=0|Bold=0")
                }
                4 -> {
                    val c4 =
                        TableUtils.getInstance()
                            .printFourColum(80, table[0], table[1], table[2], table[3]) + "\n"
                    possdk?.PrintText(handle, c4, "HScale=1|VScale=1|Align=0|Bold=0")
                }
                else -> {
                    LogUtils.e("不支持" + table?.size + "列打印")
                }
            }
        }
    }

    /**
     * Returns false when the stream cannot be opened or compress fails; the stream is closed in
     * every case.
     */
    private fun saveBmpToPath(bitmap: Bitmap, file: File): Boolean {
        var fos: FileOutputStream? = null
        var result = false
        try {
            fos = FileOutputStream(file)
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun printText(possdk: POSSDK?, textItem: PrintItem) {
        textItem.text?.let {
            // The literal text "null" is treated like a missing value and prints nothing.
            if (it == "null") {
                return@let
            }
            val text = it + "\n"
            // For example, bold, centered, large text builds
            // "Bold=1|Align=1|HScale=2|VScale=2|Underline=0|Italics=0|Font=FontA".
            var scale = ""
            scale += if (textItem.bold == Bold.bold) {
                "Bold=1|"
            } else {
                "Bold=0|"
            }
            scale += when (textItem.align) {
                Align.center -> {
                    "Align=1|"
                }
                Align.right -> {
                    "Align=2|"
                }
                else -> {
                    "Align=0|"
                }
            }
            // Large and middle give the same double scale; other sizes print at single scale.
            when (textItem.fontSize) {
                Fontsize.large -> {
                    scale += "HScale=2|VScale=2|"
                }
                Fontsize.middle -> {
                    scale += "HScale=2|VScale=2|"
                }
                else -> {
                    scale += "HScale=1|VScale=1|"
                }
            }
            scale += "Underline=0|Italics=0|Font=FontA"
            possdk?.PrintText(handle, text, scale)
        }
    }
}

/*
 * Sends a PrintBuilder's items to a 58 mm XBY printer through the POSSDK API, addressing the
 * device by the `handle` of the XbyUsbConnector found in the connector cache under the printer's
 * bind key. doPrint walks the items in order and hands each type to a helper that builds a
 * settings string of "key=value" pairs joined by "|". Bitmaps are written to a temporary JPEG
 * under DCIM/xby, because the SDK prints images from a file path. The two status checks read the
 * printer's status text into a byte buffer and map "Normal" and "PaperOut" to the
 * ICheckPrinterStatus callbacks. `handle` is looked up again on every SDK call, and it falls back
 * to 0 when no matching connector is cached.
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
import java.io.OutputStream

class Xby58PrinterOutputNew : BasePrinterOutput<POSSDK>() {
    private val line = "--------------------------------\n"
    private val strLength = 33

    override fun doPrint(printBuilder: PrintBuilder) {
        // The public override passes the base class's printerInstance to the private overload
        // below.
        doPrint(printerInstance, printBuilder)
    }
    // The handle XbyUsbConnector got when it opened this printer.
    val handle: Int
        get() = ((ConnectorManager.instance.getConnectorCache(mPrinter.bindKey.toString()) as? PrinterConnectorCache)
            ?.connector as? XbyUsbConnector)?.handle ?: 0

    /**
     * Items print in builder order. CUT, EMPTY_LINE and LINE assert that the instance is non-null,
     * so a null instance throws there. The other helpers use safe calls and do nothing when it is
     * null.
     */
    private fun doPrint(instance: POSSDK?, printBuilder: PrintBuilder) {
        printBuilder.forEach { printItem: PrintItem ->
            when (printItem.type) {
                PrintItem.PrintType.BITMAP -> {
                    printBitmap(instance, printItem.bitmap)
                }
                PrintItem.PrintType.CUT ->
                    //打印切纸
                    instance!!.PaperCut(handle, 0, 0)
                PrintItem.PrintType.EMPTY_LINE ->
                    //空行
                    instance!!.PrintText(handle, "\n", "")
                // The separator always uses fixed plain settings and ignores the item's bold,
                // align and size.
                PrintItem.PrintType.LINE ->
                    //分割线
                    instance!!.PrintText(
                        handle,
                        line,
                        "Bold=0|Align=0|HScale=1|VScale=1|Underline=0|Italics=0|Font=FontA"
                    )
                // BARCODE items take their data from onecode, while QRCODE items below take theirs
                // from barcode. A null value skips the item.
                PrintItem.PrintType.BARCODE ->
                    //打印单码
                    printItem.onecode?.let { printOneCode(instance, it) }
                PrintItem.PrintType.TEXT ->
                    //打印文本
                    printText(instance, printItem)
                PrintItem.PrintType.QRCODE ->
                    //打印二维码
                    printItem.barcode?.let { printBarcode(instance, it) }
                PrintItem.PrintType.TABLE ->
                    //打印表格
                    printTable(instance, printItem)
                else -> {}
            }
        }
    }

    //打印单码
    private fun printOneCode(instance: POSSDK?, oneCode: String) {
        // The data length is passed along with the string itself. Both barcode kinds share the
        // same width and height settings.
        instance?.BarCodePrint(
            handle,
            BarCodeSymbology.BarCode_Code128,
            oneCode,
            oneCode.length,
            "BasicWidth=3|Height=60"
        )
    }

    //打印二维码
    private fun printBarcode(instance: POSSDK?, barCode: String) {
        instance?.BarCodePrint(
            handle,
            BarCodeSymbology.BarCode_QR,
            barCode,
            barCode.length,
            "BasicWidth=3|Height=60"
        )
    }

    //打印图片
    private fun printBitmap(instance: POSSDK?, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }

        // Builds the DCIM folder path on external storage, ending with a separator.
        val fLocalPath =
            (Environment.getExternalStorageDirectory()
                .toString() + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator)

        val file = File(fLocalPath, "xby")
        // The result of mkdir is not checked. If the folder is missing, FileOutputStream throws in
        // saveBmpToPath, which returns false, so the image is skipped.
        if (!file.exists()) {
            file.mkdir()
            LogUtils.e("创建xby文件夹")
        }
        // The millisecond timestamp keeps file names distinct between calls. Each file is
        // deleted once the print call returns.
        val fbmpPath = "xby_" + System.currentTimeMillis() + ".jpg"
        val file1 = File(file, fbmpPath)
        val save = saveBmpToPath(bitmap, file1)
        if (save) {
            // PrintImageFile runs only when the JPEG was written completely.
            instance!!.PrintImageFile(handle, file1.path, "x=-2|Width=70")
        }
        // The file is deleted whether or not saving or printing succeeded, so no temporary images
        // remain.
        file1.delete()
    }

    private fun printTable(instance: POSSDK?, textItem: PrintItem) {
        val setting: String
        val fontBoolean: Boolean

        // Middle and large sizes both print at double scale. fontBoolean is used only for
        // two-column rows.
        when (textItem.fontSize) {
            Fontsize.middle, Fontsize.large -> {
                setting = "HScale=2|VScale=2|Align=0|Bold=0"
                fontBoolean = true
            }
            else -> {
                setting = "HScale=1|VScale=1|Align=0|Bold=0"
                fontBoolean = false
            }
        }

        textItem.table?.let {
            for (strings in it) {
                when (strings.size) {
                    // A first cell longer than 5 characters gets its own line, and the row is then
                    // laid out with five spaces in the first column. For example, "Chocolate" (9
                    // characters) prints alone, then "     " plus the other three cells.
                    4 -> {
                        val printContent: String?
                        if (strings[0].length > 5) {
                            instance?.PrintText(handle, strings[0] + "\n", setting)
                            printContent = TableUtils.getInstance().printFourColum(
                                58,
                                "     ",
                                strings[1],
                                strings[2],
                                strings[3]
                            )

                        } else {
                            printContent = TableUtils.getInstance().printFourColum(
                                58,
                                strings[0],
                                strings[1],
                                strings[2],
                                strings[3]
                            )
                        }
                        instance?.PrintText(handle, printContent + "\n", setting)
                    }
                    // The threshold here is 8 characters with nine spaces of padding. The overflow
                    // name line is sent with empty settings instead of `setting`.
                    3 -> {
                        val printContent: String?
                        if (strings[0].length > 8) {
                            instance?.PrintText(handle, strings[0] + "\n", "")
                            printContent = TableUtils.getInstance().printThreeColum(
                                58,
                                "         ",
                                strings[1],
                                strings[2]
                            )
                        } else {
                            printContent = TableUtils.getInstance().printThreeColum(
                                58,
                                strings[0],
                                strings[1],
                                strings[2]
                            )
                        }
                        instance?.PrintText(handle, printContent + "\n", setting)
                    }
                    2 -> {
                        val printContent = TableUtils.getInstance().printTwoColum(
                            58,
                            strings[0],
                            strings[1],
                            fontBoolean,
                            PrinterBrand.XBY.key
                        )
                        instance?.PrintText(handle, printContent + "\n", setting)
                    }
                    // One-column rows print nothing. Rows with 0 or more than 4 cells are only
                    // logged.
                    1 -> {

                    }
                    else -> LogUtils.e("不支持" + strings.size + "列打印")
                }
            }
        }
    }

    /**
     * Returns the result of bitmap.compress at JPEG quality 100. On the normal path the stream is
     * closed and the result returned inside the try. If opening or compressing throws, the code
     * after the catch closes any opened stream and returns false.
     */
    private fun saveBmpToPath(bitmap: Bitmap, file: File): Boolean {
        var ok = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            try {
                os.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return ok
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (os != null) {
            try {
                os.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ok
    }


    private fun printText(instance: POSSDK?, textItem: PrintItem) {
        // Skips both a null text and the literal string "null".
        if (textItem.text != null && textItem.text != "null") {
            // For example, bold, centred and large text gives
            // "Bold=1|Align=1|HScale=2|VScale=2|Underline=0|Italics=0|Font=FontA". A newline is
            // added to the text itself.
            var setting =
                if (textItem.bold === Bold.bold) "Bold=1|" else "Bold=0|"
            setting += when (textItem.align) {
                Align.center -> "Align=1|"
                Align.right -> "Align=2|"
                else -> "Align=0|"
            }
            val fontsize = when (textItem.fontSize) {
                Fontsize.large, Fontsize.middle -> "HScale=2|VScale=2|"
                else -> "HScale=1|VScale=1|"
            }
            setting += (fontsize + "Underline=0|Italics=0|Font=FontA")
            instance?.PrintText(handle, textItem.text + "\n", setting)
        }
    }
    
    override fun afterCheckPrinterStatus(instance: POSSDK?, onCheck: ICheckPrinterStatus) {
        // QueryStatus fills the 100-byte buffer, and status2[0] is read as the number of valid
        // bytes. With a null instance, status2[0] stays 0, the string is empty and the result is
        // ERROR.
        val status = ByteArray(100)
        status.fill(0)
        var status2 = intArrayOf(0, 0)
        instance?.QueryStatus(handle, status, status2)
        val statusString: String = String(status, 0, status2[0] )
        println("-=-------------==afterCheckPrinterStatus status:$statusString")
        // "Normal" is checked before "PaperOut", so a reading that contains both counts as
        // success.
        if (statusString.contains("Normal")) {
            onCheck.onSuccess()
        } else if (statusString.contains("PaperOut")) {
            onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
        } else {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

    /**
     * Unlike afterCheckPrinterStatus, a first "PaperOut" reading is queried a second time before
     * any paper-empty failure is reported.
     */
    override fun preCheckPrinterStatus(instance: POSSDK?,onCheck: ICheckPrinterStatus) {
        val status = ByteArray(100)
        status.fill(0)
        var status2 = intArrayOf(0, 0)
        println("-=-------------==status:$instance")
        instance?.QueryStatus(handle, status, status2)
        val statusString: String = String(status, 0, status2[0] )
        if (statusString.contains("Normal")) {
            onCheck.onSuccess()
        } else if (statusString.contains("PaperOut")) {
            // 缺纸时再查询一次确认
            instance?.QueryStatus(handle, status, status2)
            // The second query reuses the same buffers, and only this reading decides the outcome.
            // Any second reading without "PaperOut" calls onSuccess, even one that lacks "Normal".
            val statusString: String = String(status, 0, status2[0] )
            if (statusString.contains("PaperOut")) {
                onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
            } else {
                onCheck.onSuccess()
            }
        } else {
            onCheck.onFailure(OutputStatus.ERROR)
        }
    }

}

/*
 * Turns printer data into the keys and codes the print code uses. A USB device becomes a path-like
 * id, a stored Printer becomes its bind key, and brand and paper-width strings become integer
 * codes. printTest looks up the bound output in PrinterCenter by that bind key. SprtTestPrinter
 * drives a fixed sample receipt through a print.Printer. The object keeps no mutable state, only
 * constants and functions.
 */
package com.talvilia.cashpos.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.usb.UsbDevice

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.printerOutput

object PrinterUtil {
    const val MHT_L58G: String = "MHT-L58G"
    const val SPRT_5810: String = "SPRT Printer"
    const val MHT_P58D: String = "MHT-P58D"

    // usb设备id
    fun getUsbDeviceId(usbDevice: UsbDevice): String {
        return usbDevice.run {
            "${'/'}${vendorId}${'/'}${productId}${'/'}${serialNumber}"
        }
    }

    /**
     * The bind key is just the printer's deviceName. A null deviceName makes the !! throw
     * NullPointerException, so callers must pass a printer that has one.
     */
    fun getBindKey(printerBean: Printer): String {
        return printerBean.run {
            deviceName!!
        }
    }

    /**
     * Each brand check compares the brand enum's key with the name by equality, so the match is
     * exact and case-sensitive.
     */
    fun isMhtPrinter(brandName: String?): Boolean {
        return PrinterBrand.MHT.key == brandName
    }

    fun isSprtPrinter(brandName: String?): Boolean {
        return PrinterBrand.SPRT.key == brandName
    }

    fun isXbyPrinter(brandName: String?): Boolean {
        return PrinterBrand.XBY.key == brandName
    }

    fun isZjPrinter(brandName: String?): Boolean {
        return PrinterBrand.ZJ.key == brandName
    }

    fun isHsPrinter(brandName: String?): Boolean {

        return PrinterBrand.HS.key == brandName
    }

    fun isXyPrinter(brandName: String?): Boolean {
        return PrinterBrand.XY.key == brandName
    }

    fun isAibaoPrinter(brandName: String?): Boolean {
        return PrinterBrand.AIBAO.key == brandName
    }

    fun isAoJiaPrinter(brandName: String?): Boolean {
        return PrinterBrand.AoJia.key == brandName
    }

    fun isHyPrinter(brandName: String?): Boolean {
        return PrinterBrand.HY.key == brandName
    }

    fun isDeLiPrinter(brandName: String?): Boolean {
        return PrinterBrand.DeLi.key == brandName
    }

    fun isFukunPrinter(brandName: String?): Boolean {
        return PrinterBrand.FUKUN.key == brandName
    }

    fun isZqPrinter(brandName: String?): Boolean {
        return PrinterBrand.ZQ.key == brandName
    }

    /**
     * Checks brands in the order written and returns the value of the first brand whose key equals
     * the name. BUILTIN is compared inline because it has no helper. A name that matches no key,
     * such as an unknown brand, gives 0.
     */
    fun getBrandCode(brandName: String?): Int {
        return when {
            isMhtPrinter(brandName)-> { PrinterBrand.MHT.value }
            isSprtPrinter(brandName)-> { PrinterBrand.SPRT.value }
            isXyPrinter(brandName)-> { PrinterBrand.XY.value  }
            isRdPrinter(brandName)-> { PrinterBrand.RD.value  }
            isGbPrinter(brandName)-> { PrinterBrand.GB.value  }
            isXbyPrinter(brandName)-> { PrinterBrand.XBY.value  }
            isZjPrinter(brandName)-> { PrinterBrand.ZJ.value  }
            PrinterBrand.BUILTIN.key == brandName-> { PrinterBrand.BUILTIN.value  }
            isHsPrinter(brandName)-> { PrinterBrand.HS.value  }
            isAibaoPrinter(brandName)-> { PrinterBrand.AIBAO.value  }
            isHyPrinter(brandName)-> { PrinterBrand.HY.value  }
            isZqPrinter(brandName)->{ PrinterBrand.ZQ.value  }
            isDeLiPrinter(brandName)->{ PrinterBrand.DeLi.value  }
            isAoJiaPrinter(brandName)->{ PrinterBrand.AoJia.value  }
            isFukunPrinter(brandName)->{ PrinterBrand.FUKUN.value  }
            else -> 0
        }
    }

    /**
     * Only exact labels match: "58mm" gives 1, "80mm" gives 2 and "40*30mm" gives 3. Anything
     * else, including null or "58 mm", gives 0.
     */
    fun getPaperWidthCode(paperWidth:String?):Int{
        return when(paperWidth){
            "58mm"->1
            "80mm"->2
            "40*30mm"->3
            else ->0
        }
    }


    fun isRdPrinter(brandName: String?): Boolean {
        return PrinterBrand.RD.key == brandName
    }

    fun isGbPrinter(brandName: String?): Boolean {
        return PrinterBrand.GB.key == brandName
    }

    /**
     * Prints a fixed sample receipt. The steps run in this order: initialise, add content, cut,
     * send, then check status and close.
     */
    class SprtTestPrinter(private val printer: com.talvilia.cashpos.print.Printer) {
        fun printTestReceipt() {
            LogUtils.e("开始打印测试")
            printer.initPrinter()
            printer.printBlank()
            printer.printBlank()
            printer.printText(
                "测试打印",
                Align.center,
                Fontsize.large,
                Bold.normal
            )
            printer.printLine()
            printer.printBlank()
            printer.printText(
                "打印机品牌：思普瑞特",
                Align.left,
                Fontsize.normal,
                Bold.normal
            )
            printer.printText(
                "纸张宽度：80mm",
                Align.left,
                Fontsize.normal,
                Bold.normal
            )
            printer.printText(
                "正常字体",
                Align.left,
                Fontsize.normal,
                Bold.normal
            )
            printer.setFont(Fontsize.normal)
            printer.setFont(Fontsize.large)
            printer.cutPaper(66, 50)
            // A positive result from sendPrintOrder counts as sent. Only then is the printing
            // status checked, and a status of 0 is logged as success.
            if (printer.sendPrintOrder() > 0) {
                if (printer.getPrintingStatus(5000) == 0) {
                    LogUtils.e("打印成功")
                }
                LogUtils.e("打印成功")
            }
            // Closes the connection whether or not sending succeeded, but an exception from an
            // earlier call skips this step.
            printer.closeConnection()
        }
    }

    /**
     * Throws if the printer has no deviceName. When the lookup gives null, nothing is printed and
     * no error is raised.
     */
    fun printTest(printerBean: Printer) {
        val bindKey = getBindKey(printerBean)
        PrinterCenter.instance.printerOutput(bindKey)?.apply {
            printTest()
        }
    }



    private fun testBigBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val matrix = Matrix()
        matrix.postScale(3f, 3f) //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

/*
 * Builds printer command bytes in the public data list without sending them. Each method appends
 * its bytes in call order, so the list holds a whole job once the caller is done. Commands come
 * from the posprinter DataForSendToPrinterPos58 helpers, and from Pos80 for the cut; text is
 * encoded as GBK. printText, printBitmap and printBarCode set their own alignment or style first,
 * then append commands returning alignment to 0. printText also resets style and size, so later
 * output starts from defaults.
 */
package com.talvilia.cashpos.printer.vendor.aibao

import android.graphics.Bitmap
import net.posprinter.utils.BitmapProcess
import net.posprinter.utils.BitmapToByteData
import net.posprinter.utils.DataForSendToPrinterPos58
import net.posprinter.utils.DataForSendToPrinterPos80
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class AibaoNetPrinter {
    /**
     * Only grows: every method appends to it and nothing here clears it.
     */
    val data: MutableList<ByteArray> = ArrayList()
    fun printString(str: String) {
        try {
            val gbk = Charset.forName("GBK")
            val bytes = str.toByteArray(gbk)
            data.add(bytes)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    fun feedLine(lines: Int) {
        // One line-feed byte (10) per line. For example, lines=3 appends [10, 10, 10]; lines=0
        // appends an empty array, and a negative count throws NegativeArraySizeException.
        val bs = ByteArray(lines)
        for (i in 0 until lines) {
            bs[i] = 10
        }
        data.add(bs)
    }

    fun printText(str: String, alignment: Int, attribute: Int, textSize: Int) {
        val datas: MutableList<ByteArray> = java.util.ArrayList()
        val alignData = DataForSendToPrinterPos58.selectAlignment(alignment)
        datas.add(alignData)
        // attribute is a bit set: 0x1 selects print model 1, 0x8 bold, 0x10 invert, and 0x100 or
        // 0x80 underline. For example, 0x18 adds bold and invert.
        if (attribute and 0x1 > 0) {
            val model = DataForSendToPrinterPos58.selectPrintModel(1)
            datas.add(model)
        }
        if (attribute and 0x8 > 0) {
            val bold = DataForSendToPrinterPos58.selectOrCancelBoldModel(1)
            datas.add(bold)
        }
        if (attribute and 0x10 > 0) {
            val antiColor =
                DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(1)
            datas.add(antiColor)
        }

        // 0x100 is tested first, so with attribute 0x180 only underline mode 2 is added, never
        // mode 1.
        if (attribute and 0x100 > 0) {
            val underline = DataForSendToPrinterPos58.selectOrCancelUnderlineModel(2)
            datas.add(underline)
        } else if (attribute and 0x80 > 0) {
            val underline = DataForSendToPrinterPos58.selectOrCancelUnderlineModel(1)
            datas.add(underline)
        }

        datas.add(DataForSendToPrinterPos58.selectCharacterSize(textSize))

        try {
            val gbk = Charset.forName("GBK")
            val bytes = str.toByteArray(gbk)
            datas.add(bytes)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Resets alignment, print model, bold, invert, underline and size to 0 whatever was set
        // above, so the next text is not styled by this one.
        val align = DataForSendToPrinterPos58.selectAlignment(0)
        datas.add(align)
        val model0 = DataForSendToPrinterPos58.selectPrintModel(0)
        datas.add(model0)
        val offBold = DataForSendToPrinterPos58.selectOrCancelBoldModel(0)
        datas.add(offBold)

        val offAntiColor =
            DataForSendToPrinterPos58.selectOrCancelInvertPrintModel(0)
        datas.add(offAntiColor)

        val offUnderLine = DataForSendToPrinterPos58.selectOrCancelUnderlineModel(0)
        datas.add(offUnderLine)

        //设置字体
        datas.add(DataForSendToPrinterPos58.selectCharacterSize(0))

        // Built in a local list and appended with one addAll, so the text's commands sit together
        // in data.
        data.addAll(datas)
    }

    fun printBitmap(bmp: Bitmap, alignment: Int, width: Int) {
        // Same as the four-argument form with model 0.
        printBitmap(bmp, alignment, width, 0)
    }

    fun printBitmap(bmp: Bitmap, alignment: Int, width: Int, model: Int) {
        val datas: MutableList<ByteArray> = java.util.ArrayList()
        // Each slice returned by cutBitmap is turned into raster data with the given model and
        // appended in order. The slices sit between the chosen alignment and a reset to alignment
        // 0.
        val cutBitmap: List<Bitmap> = BitmapProcess.cutBitmap(320, bmp)
        val align = DataForSendToPrinterPos58.selectAlignment(alignment)
        datas.add(align)
        val size = cutBitmap.size
        for (i in 0 until size) {
            val codecontent = BitmapToByteData.rasterBmpToSendData(model, cutBitmap[i])
            datas.add(codecontent)
        }
        val align2 = DataForSendToPrinterPos58.selectAlignment(0)
        datas.add(align2)
        data.addAll(datas)
    }

    fun cutHalfAndFeed(lines: Int) {
        // Appended alone, with no alignment or style commands around it, and built from the Pos80
        // helper rather than Pos58.
        val cmd = DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, lines)

        data.add(cmd)
    }

    fun printBarCode(str: String, codeType: Int, width: Int, height: Int, alignment: Int
                     , textPosition: Int) {
        // Order matters: alignment, HRI text position, width and height are set before the barcode
        // itself, then alignment goes back to 0.
        val datas: MutableList<ByteArray> = java.util.ArrayList()
        //对齐方式
        val align = DataForSendToPrinterPos58.selectAlignment(alignment)
        datas.add(align)

        //设置barcode可识别字符位置
        datas.add(DataForSendToPrinterPos58.selectHRICharacterPrintPosition(textPosition))

        //设置条码宽度
        datas.add(DataForSendToPrinterPos58.setBarcodeWidth(width))

        //设置条码高度
        datas.add(DataForSendToPrinterPos58.setBarcodeHeight(height))

        //打印条码
        datas.add(DataForSendToPrinterPos58.printBarcode(
            codeType,
            str.length,
            str
        ))

        val align2 = DataForSendToPrinterPos58.selectAlignment(0)
        datas.add(align2)

        data.addAll(datas)
    }
}

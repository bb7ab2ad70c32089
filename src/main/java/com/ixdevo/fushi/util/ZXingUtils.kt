/*
 * Renders text as a QR code bitmap: ZXing encodes the content as UTF-8 into a width by height
 * module matrix, which is copied into a row-major colour array and wrapped in an RGB_565 Bitmap,
 * or null when encoding fails.
 */
package com.ixdevo.fushi.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

object ZXingUtils {

    fun generateBitmap(content: String, width: Int, height: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        val hs = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hs[EncodeHintType.CHARACTER_SET] = "utf-8"
        try {
            val encode: BitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hs)
            // Rows lie end to end, so with width 200 the pixel at w=3, h=2 is index 403.
            val pixels = IntArray(width * height)
            for (h in 0 until height) {
                for (w in 0 until width) {
                    if (encode.get(w, h)) {
                        pixels[h * width + w] = 0x000000
                    } else {
                        pixels[h * width + w] = -1
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

}

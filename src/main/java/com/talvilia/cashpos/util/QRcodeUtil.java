/*
 * Renders a string as a QR code bitmap. The bundled writer encodes the string into a bit matrix of
 * the requested size, which is then copied pixel by pixel into an ARGB_8888 bitmap. Empty input or
 * an encoding failure yields null instead of an image.
 */
package com.talvilia.cashpos.util;

import android.graphics.Bitmap;

import com.printer.sdk.zxing.BarcodeFormat;
import com.printer.sdk.zxing.EncodeHintType;
import com.printer.sdk.zxing.MultiFormatWriter;
import com.printer.sdk.zxing.WriterException;
import com.printer.sdk.zxing.common.BitMatrix;
import com.printer.sdk.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRcodeUtil {

    public static Bitmap createQRImage(String url, final int width, final int height) {
        // Convenience overload that passes null for the logo and the save path.
        return createQRImage(url, width, height, null, null);
    }

    public static Bitmap createQRImage(String url, final int width, final int height, Bitmap logoBmp, String saveImgePath) {
        try {
            // A null or empty content string returns null rather than reaching the encoder.
            if (url == null || "".equals(url)) {
                return null;
            }
            // 配置二维码参数
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置编码
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M); // 设置容错级别M
            hst.put(EncodeHintType.MARGIN, 0); // 设置空白界边距的宽度
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, width,
                    height, hst);
            // Row-major buffer: pixel (x, y) is stored at y * width + x, so x 5, y 2 in a 200-wide
            // image is index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and clear modules become opaque white.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }

            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Only encoding failures are caught; the stack trace is printed and the method falls
            // through to return null.
            e.printStackTrace();
        }
        return null;
    }
}

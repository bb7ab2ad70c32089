/*
 * Scales a bitmap down to 576 dots if it is wider, then thresholds each pixel to black or white
 * and packs each row eight pixels per byte after one raster header.
 */
package com.talvilia.cashpos.printer.vendor.zj.manager;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * 位图转 ESC/POS 光栅位图指令 GS v 0。
 */
public class PrintPicture {

    /** 80mm 纸最大打印宽度（点） */
    private static final int MAX_WIDTH = 576;

    public static byte[] POS_PrintBMP(Bitmap bitmap) {
        Bitmap bmp = bitmap;
        if (bmp.getWidth() > MAX_WIDTH) {
            // Height keeps the aspect ratio, multiplied before dividing: 800x400 becomes 576x288.
            // filter false keeps hard pixel edges.
            bmp = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, bitmap.getHeight() * MAX_WIDTH / bitmap.getWidth(), false);
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Rounds up to whole bytes: 576 dots give 72 bytes, 100 dots give 13, with the last 4 bits
        // left blank.
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Byte counts and height are sent low byte first.
        out.write(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (bytesPerRow & 0xFF), (byte) (bytesPerRow >> 8),
                (byte) (height & 0xFF), (byte) (height >> 8)}, 0, 8);
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bmp.getPixels(pixels, 0, width, 0, y, width, 1);
            byte[] row = new byte[bytesPerRow];
            for (int x = 0; x < width; x++) {
                int c = pixels[x];
                // Weights red, green and blue by 30, 59 and 11 percent. Pure red gives 76 and
                // prints; pure green gives 150 and stays blank.
                int gray = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                if (Color.alpha(c) > 127 && gray < 128) {
                    // The leftmost pixel is the high bit: x 0 sets 0x80 of byte 0, x 9 sets 0x40
                    // of byte 1. Transparent pixels never print.
                    row[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            out.write(row, 0, bytesPerRow);
        }
        return out.toByteArray();
    }
}

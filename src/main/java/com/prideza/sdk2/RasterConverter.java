/*
 * Converts a bitmap into printer raster data. The image is scaled to a width that is a multiple of
 * eight and cut into horizontal bands of eight rows. Each column of a band becomes one byte of
 * dark and light bits. pixelBit applies the luminance threshold and packBits builds each column
 * byte. toRasterBytes wraps each band with a header and a trailing sequence.
 */
package com.prideza.sdk2;

import android.graphics.Bitmap;

public class RasterConverter {

    public static byte pixelBit(int x, int y, Bitmap mBitmap) {
        int color = mBitmap.getPixel(x, y);

        // Alpha is ignored, so a fully transparent pixel with value 0 counts as dark.
        int red = (color & 0x00ff0000) >> 16;
        int green = (color & 0x0000ff00) >> 8;
        int blue = color & 0x000000ff;

        int lum = luminance(red, green, blue);

        // Pure red gives luminance 76 and prints a dot, while pure green gives 149 and does not.
        if (lum < 128) {
            return 1;
        } else {
            return 0;
        }
    }

    public static int luminance(int r, int g, int b) {
        return (int) (r * 0.299 + g * 0.587 + b * 0.114);
    }

    public static int packBits(byte[] bits) {
        int v = 0;
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] == 1) {
                // bits[0] becomes the lowest bit of the result.
                v |= (1 << i);
            }
        }
        return v;
    }

    public static byte[] toRasterBytes(Bitmap mBitmap, int constantWidth) {
        // A requested width of 380 becomes 384. The height keeps the aspect ratio, so a 200x100
        // bitmap becomes 384x192.
        constantWidth = ((constantWidth + 7) / 8) * 8;
        mBitmap = BitmapUtils.resizeWithMode(
                mBitmap, constantWidth, constantWidth * mBitmap.getHeight() / mBitmap.getWidth(), false);
        // Rows past the last full band of eight are dropped.
        int thousandi = mBitmap.getHeight() / 8;
        // Each band takes the width plus 8 bytes: five header bytes, one byte per column and three
        // trailing bytes. A 384x192 image gives 24 bands and 9408 bytes.
        byte[] data = new byte[thousandi * mBitmap.getWidth()
                + (mBitmap.getHeight() / 8 * 8)];
        int k = 0;

        for (int thousand = 0; thousand < mBitmap.getHeight() / 8; thousand++) {
            data[k++] = 0x1B;
            data[k++] = 0x2A;
            data[k++] = 0;
            // The width is split into a low byte and a high byte, so 384 gives 128 and 1.
            data[k++] = (byte) (mBitmap.getWidth() % 256);
            data[k++] = (byte) (mBitmap.getWidth() / 256);

            for (int x = 0; x < mBitmap.getWidth(); x++) {
                byte[] b = new byte[8];
                for (int i = 0; i < 8; i++) {
                    // i counts up from the band's bottom row, so the top row lands in bit 7. If
                    // only the top pixel is dark, the byte is 0x80.
                    int y = thousand * 8 + 7 - i;
                    b[i] = pixelBit(x, y, mBitmap);
                }
                int v = packBits(b);
                data[k++] = (byte) v;
            }

            // 换行
            data[k++] = 0x1B;
            data[k++] = 0x4A;
            data[k++] = 15;
        }
        return data;
    }
}

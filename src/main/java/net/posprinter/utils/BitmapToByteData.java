package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Turns a bitmap into 1-bit printer image data (8 dots a byte, most significant bit first). */
public class BitmapToByteData {

    /** How grey pixels become black or white. */
    public enum BmpType {
        /** Floyd-Steinberg error diffusion. */
        Dithering,
        /** Black when darker than the middle grey. */
        Threshold
    }

    /**
     * ESC/POS raster image: GS v 0 m xL xH yL yH d1...dk, 1 = black dot.
     *
     * @param mode 0 normal, 1 double width, 2 double height, 3 quadruple
     */
    public static byte[] rasterBmpToSendData(int mode, Bitmap bitmap) {
        // Rows are padded to whole bytes: width 385 gives 49 bytes, the last holding one real dot.
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        int height = bitmap.getHeight();
        // Raster output always uses the threshold method with a set bit meaning black.
        byte[] dots = toDots(bitmap, BmpType.Threshold, false);
        byte[] out = new byte[8 + dots.length];
        out[0] = 0x1d;
        out[1] = 'v';
        out[2] = '0';
        out[3] = (byte) mode;
        // Width in bytes and height in dots are written as little-endian 16-bit pairs: 49 bytes
        // gives xL 49, xH 0, and 320 rows gives yL 64, yH 1.
        out[4] = (byte) (widthBytes % 256);
        out[5] = (byte) (widthBytes / 256);
        out[6] = (byte) (height % 256);
        out[7] = (byte) (height / 256);
        System.arraycopy(dots, 0, out, 8, dots.length);
        return out;
    }

    /**
     * Label printer image data, row by row. TSPL's BITMAP takes a set bit as a white dot, ZPL's
     * graphic fields a set bit as a black dot.
     *
     * @param isTsc true for TSPL (set bit = white), false for ZPL (set bit = black)
     */
    public static byte[] downLoadBmpToSendLabelData(Bitmap bitmap, BmpType type, boolean isTsc) {
        return toDots(bitmap, type, isTsc);
    }

    private static byte[] toDots(Bitmap bitmap, BmpType type, boolean setMeansWhite) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        int[] grey = new int[width * height];
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int alpha = Color.alpha(c);
            // Luma weights 0.299, 0.587 and 0.114, scaled by 1000: pure red gives 76. Alpha then
            // blends toward white, so black at alpha 128 gives 255 - 255*128/255 = 127, which
            // still prints black.
            int g = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            // transparent counts as white paper
            grey[i] = 255 - (255 - g) * alpha / 255;
        }
        // Dithering rewrites grey in place, so the threshold loop below sees only 0 or 255 for
        // each pixel.
        if (type == BmpType.Dithering) {
            dither(grey, width, height);
        }
        byte[] out = new byte[widthBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < widthBytes * 8; x++) {
                // Padding dots past width are never black, so they come out as set bits when a set
                // bit means white and as clear bits otherwise.
                boolean black = x < width && grey[y * width + x] < 128;
                if (black != setMeansWhite) {
                    // 0x80 >> (x % 8) puts the leftmost dot in the top bit: x = 10 sets 0x20 in
                    // byte 1 of the row.
                    out[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }

    private static void dither(int[] grey, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int old = grey[i];
                // Each pixel is snapped to 0 or 255 in row order, and its error is spread to
                // unvisited neighbours in 7, 3, 5 and 1 sixteenths. Integer division drops a
                // little: an error of 100 passes on 43, 18, 31 and 6. Values may leave 0..255, but
                // only the 128 cut matters afterwards.
                int now = old < 128 ? 0 : 255;
                grey[i] = now;
                int err = old - now;
                if (x + 1 < width) grey[i + 1] += err * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) grey[i + width - 1] += err * 3 / 16;
                    grey[i + width] += err * 5 / 16;
                    if (x + 1 < width) grey[i + width + 1] += err / 16;
                }
            }
        }
    }
}

/*
 * Prepares Android bitmaps for printing: grayscale conversion, rotation, resizing, cutting into
 * horizontal strips, reduction to pure black and white, and packing into one bit per pixel.
 * toPrintBytes and ditherBitmap both go through binarizePixels, which first calls toGrayscale and
 * then either thresholds each pixel or spreads the rounding error to neighbours.
 * toPrintBytesWithMode packs that black-and-white pixel array row by row into bytes.
 */
package com.prideza.sdk2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BitmapUtils {
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        // The target is filled with white before drawing, so transparent parts of the source come
        // out white rather than black; saturation 0 then removes all colour.
        c.drawColor(Color.WHITE);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    public static Bitmap rotate(Bitmap bitmap, float degree) {
        if (bitmap == null)
            return null;
        // Any whole multiple of 360, such as 0, 720 or -360, returns the same instance rather than
        // a copy.
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap resize(Bitmap bitmap, int outputWidth, int outputHeight) {
        return resizeWithMode(bitmap, outputWidth, outputHeight, true);
    }

    public static Bitmap resizeWithMode(Bitmap bitmap, int outputWidth, int outputHeight, boolean scale) {
        if (bitmap == null)
            return null;

        // The size check runs before the argument check, so a matching size returns the input
        // itself.
        if (bitmap.getWidth() == outputWidth && bitmap.getHeight() == outputHeight) {
            return bitmap;
        }
        if (outputWidth < 1 || outputHeight < 1) {
            throw new IllegalArgumentException("Bitmap output width and height must greater than 1");
        }
        Bitmap targetBitmap;
        // Stretches each axis on its own, so the aspect ratio is not kept; 200x100 to 100x100 uses
        // factors 0.5 and 1.
        if (scale) {
            float scaleWidth = outputWidth / (float) bitmap.getWidth();
            float scaleHeight = outputHeight / (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            // Without scaling, the source is drawn at its own size at the top-left of a white
            // canvas of the output size, so larger sources are cropped and smaller ones padded
            // with white.
            targetBitmap = Bitmap.createBitmap(outputWidth, outputHeight, bitmap.getConfig());
            Canvas canvas = new Canvas(targetBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        return targetBitmap;
    }

    /**
     * Split bitmap into strips by 'stripHeight' pixels each
     */
    public static List<Bitmap> splitIntoStrips(Bitmap bitmap, int stripHeight) {

        int startHeight = 0;
        List<Bitmap> result = new ArrayList<>();
        if (bitmap == null || stripHeight < 1)
            return result;

        // Each pass cuts rows i to i+stripHeight, clamped at the bottom; height 250 with
        // stripHeight 100 gives strips of 100, 100 and 50 rows.
        for (int i = 0; i < bitmap.getHeight(); i += stripHeight) {
            startHeight = i;
            int destAccumHeight = startHeight + stripHeight;
            if (destAccumHeight > bitmap.getHeight()) {
                destAccumHeight = bitmap.getHeight();
            }
            Bitmap b1 = Bitmap.createBitmap(bitmap, 0, startHeight, bitmap.getWidth(), destAccumHeight - startHeight);
            result.add(b1);
        }
        return result;
    }

    public static byte[] toPrintBytes(Bitmap bitmap, boolean isDithering) {
        return toPrintBytesWithMode(bitmap, isDithering, true);
    }

    public static byte[] toPrintBytesWithMode(Bitmap bitmap, boolean isDithering, boolean isBlackInverted) {

        // Each row takes ceil(width/8) bytes; width 10 gives 2 bytes per row and height*2 bytes in
        // all.
        int newWidth = (int) Math.ceil(bitmap.getWidth() / 8.0d);
        byte[] newData = new byte[newWidth * bitmap.getHeight()];
        int i = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = binarizePixels(bitmap, isDithering);
        int indexInNew = 0;
        int indexOfPixel;
        int temp;
        for (i = 0; i < height; i++) {
            for (int j = 0; j < newWidth; j++) {
                for (int k = 0; k < 8; k++) {
                    indexOfPixel = j * 8 + k;

                    // Columns past the width are skipped without shifting, so in a partial last
                    // byte the remaining pixels sit in the low bits; with width 10 the second byte
                    // of each row holds pixels 8 and 9 in bits 1 and 0.
                    if (indexOfPixel < width) {
                        temp = pixels[i * width + indexOfPixel];
                        int red = (temp >> 16) & 0xff;
                        int grean = (temp >> 8) & 0xff;
                        int blue = (temp) & 0xff;
                        int grey = (int) (red * 0.3f + grean * 0.59f + blue * 0.11f);
                        // binarizePixels returns only opaque black or white, so this check just
                        // separates those two.
                        if (grey < 128) {//black as(1)

                            // With isBlackInverted true a dark pixel becomes bit 1 and a light one
                            // bit 0; false reverses this.
                            if (isBlackInverted) {
                                // 黑色反显
                                newData[indexInNew] = (byte) (((newData[indexInNew] << 1) | 1) & 0xff);
                            } else {
                                newData[indexInNew] = (byte) ((newData[indexInNew] << 1) & 0xfe);
                            }

                        } else {
                            //white as 0

                            if (isBlackInverted) {
                                newData[indexInNew] = (byte) ((newData[indexInNew] << 1) & 0xfe);
                            } else {
                                // 黑色反显
                                newData[indexInNew] = (byte) (((newData[indexInNew] << 1) | 1) & 0xff);
                            }

                        }
                    }
                }
                indexInNew++;
            }
        }
        return newData;
    }

    /**
     * Make bitmap dithering to monochrome
     */
    public static Bitmap ditherBitmap(Bitmap bitmap, boolean isDithering) {

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int[] pixels = binarizePixels(bitmap, isDithering);
        // The result keeps the source's size and config but holds only opaque black and white
        // pixels.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBitmap;
    }

    public static int[] binarizePixels(Bitmap bitmap, boolean isDithering) {
        // Works on a new grayscale RGB_565 bitmap, so the caller's bitmap is not changed.
        bitmap = toGrayscale(bitmap);

        int temp;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        if (isDithering) {
            int[] targetPixels = Arrays.copyOf(pixels, pixels.length);
            int threshould = 0x80;
            for (int i = 0; i < targetPixels.length; i++) {
                temp = targetPixels[i];
                // After desaturation the red channel serves as the grey level, 0 to 255, for each
                // pixel.
                targetPixels[i] = ((temp) >> 16) & 0xff;
            }
            int oldPixel;
            int newPixel;
            int errow;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int index = y * width + x;
                    // Spread error is clamped to 0..255. For example, -10 becomes 0, and 270
                    // becomes 255.
                    oldPixel = Math.max(0, Math.min(0xff, targetPixels[index]));
                    // Levels of 128 and above become white; the gap to the chosen level is the
                    // error carried to neighbours, so 100 becomes black with error 100, and 200
                    // becomes white with error -55.
                    if (oldPixel >= threshould) {
                        newPixel = 0xff;
                        pixels[index] = 0xffffffff;
                        errow = oldPixel - 0xff;
                    } else {
                        pixels[index] = 0xff000000;
                        newPixel = 0;
                        errow = oldPixel - newPixel;
                    }

                    // Interior pixels pass the error on with the Floyd–Steinberg weights 7/16
                    // right, 5/16 below, 1/16 below-right and 3/16 below-left (skipped in column
                    // 0); integer division truncates toward zero, so error 100 gives 43, 31, 6 and
                    // 18, and -55 gives -24, -17, -3 and -10.
                    if (x < width - 1 && y < height - 1) {
                        targetPixels[index + 1] = (targetPixels[index + 1] + errow * 7 / 16);
                        targetPixels[(y + 1) * width + x] = (targetPixels[(y + 1) * width + x] + errow * 5 / 16);
                        targetPixels[(y + 1) * width + x + 1] = (targetPixels[(y + 1) * width + x + 1] + errow / 16);
                        if (x > 0) {
                            targetPixels[(y + 1) * width + x - 1] = (targetPixels[(y + 1) * width + x - 1] + errow * 3 / 16);
                        }
                    } else if (x == width - 1 && y < height - 1) {
                        // In the last column only the 5/16 share goes straight down; no below-left
                        // share is given there.
                        targetPixels[(y + 1) * width + x] = (targetPixels[(y + 1) * width + x] + errow * 5 / 16);
                    } else if (x < width - 1 && y == height - 1) {
                        // On the last row only the 7/16 share goes right, and the bottom-right
                        // pixel spreads nothing.
                        targetPixels[y * width + x + 1] = (targetPixels[y * width + x + 1] + errow * 7 / 16);
                    }
                }
            }

        } else {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int index = y * width + x;
                    temp = pixels[index];

                    int red = (temp >> 16) & 0xff;
                    int grean = (temp >> 8) & 0xff;
                    int blue = (temp) & 0xff;
                    int grey = (int) (red * 0.3f + grean * 0.59f + blue * 0.11f);
                    // Without dithering each pixel is thresholded on its own, using the same
                    // weighted grey as the byte packing.
                    if (grey < 128) {
                        pixels[index] = 0xff000000;
                    } else {
                        pixels[index] = 0xffffffff;
                    }
                }
            }
        }
        return pixels;
    }
}

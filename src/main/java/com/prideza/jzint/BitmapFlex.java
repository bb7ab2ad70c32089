/*
 * Upscales an Android Bitmap by nearest-neighbour sampling, either to a target size or by per-axis
 * factors; the size overload converts to factors and delegates.
 */
package com.prideza.jzint;

import android.graphics.Bitmap;

public class BitmapFlex {
    
    
    /**
     * A 100-pixel-wide bitmap asked for 250 gives a width factor of 2.5; the final size is
     * recomputed from the factors, so truncation can make it differ slightly.
     */
    public static Bitmap flex(Bitmap bitmap, int newWidth, int newHeight) {
        float widthScale = (float) newWidth / bitmap.getWidth();
        float heightScale = (float) newHeight / bitmap.getHeight();
        return flex(bitmap, widthScale, heightScale);
    }
    
    public static Bitmap flex(Bitmap bitmap, float widthScale, float heightScale) {
        // Returns the same bitmap, not a copy, unless both factors exceed 1.
        if (widthScale <= 1 || heightScale <= 1) return bitmap;//放大才处理
        float toWidthScale = 1 / widthScale;//将转换为原图大小的比例
        float toHeightScale = 1 / heightScale;//将转换为原图大小的比例
        //从匹配原图得到放大图
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int newWidth = (int) (bitmapWidth * widthScale);//放大后的宽度
        final int newHeight = (int) (bitmapHeight * heightScale);//放大后的高度
        final int[] bp = new int[bitmapWidth * bitmapHeight];//原图像素
        bitmap.getPixels(bp, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        final int[] np = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                // Each output pixel copies the source pixel at the truncated back-scaled position,
                // e.g. factor 2.5 maps x=7 to source column 2.
                np[y * newWidth + x] = bp[(int) ((y * toHeightScale)) * bitmapWidth + (int) (x * toWidthScale)];
            }
        }
        System.out.println((int) ((newWidth - 1) * toWidthScale));
        Bitmap ret = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        ret.setPixels(np, 0, newWidth, 0, 0, newWidth, newHeight);
        return ret;
    }
}

/*
 * The fields are final, but getPixels returns the stored array itself, so a caller that writes
 * into it changes this result. For example, a 10 by 4 symbol holds 120 bytes.
 */
package com.prideza.jzint;

/**
 * What the barcode encoder returns: the symbol's size in pixels and its pixels, 3 bytes
 * (R, G, B) each, row by row.
 */
public class BitmapResult {
    private final int width;
    private final int height;
    private final byte[] pixels;

    public BitmapResult(int width, int height, byte[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getPixels() {
        return pixels;
    }
}

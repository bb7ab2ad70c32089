/*
 * A mutable width and height whose equality compares both fields. The hash is width * 31 + height,
 * so 2x3 hashes to 65. Changing a field of a Size already used as a map or set key makes it
 * unfindable.
 */
package com.quasavex.util;

/** A width and height in pixels. */
public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

/*
 * Concatenating a constant emits its letter, A, B or C, not its name. name() still returns ASCII,
 * BINARY or COMPRESS for code that needs the constant itself.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Graphic field data format (^GF): hex text, binary, or compressed binary.
 * toString gives the parameter text the ZPL command takes.
 */
public enum BitmapDataFormat {
    ASCII("A"),
    BINARY("B"),
    COMPRESS("C");

    private final String value;

    BitmapDataFormat(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

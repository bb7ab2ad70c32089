/*
 * toString gives a three-letter extension rather than a single letter. ENCODE sends DAT and
 * TYPEFACE sends TTF.
 */
package com.prideza.sdk2.command.zpl;

/**
 * File extension of an object stored on a memory device.
 * toString gives the parameter text the ZPL command takes.
 */
public enum ZFileType {
    PICTURE("GRF"),
    PNG("PNG"),
    ZPL("ZPL"),
    ENCODE("DAT"),
    TYPEFACE("TTF");

    private final String value;

    ZFileType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

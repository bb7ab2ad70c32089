/*
 * Concatenation emits N, Y, M or A, and it is that letter, not the constant name, that ends up in
 * the command.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Media tracking (^MN).
 * toString gives the parameter text the ZPL command takes.
 */
public enum PaperType {
    CONTINUOUS("N"),
    GAP("Y"),
    BLACKLINE("M"),
    AUTO("A");

    private final String value;

    PaperType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

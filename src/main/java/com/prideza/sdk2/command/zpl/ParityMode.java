/*
 * Concatenation emits A to D in declaration order, so NONE sends A. Each letter is fixed in its
 * constructor, so reordering the constants would not change what they send.
 */
package com.prideza.sdk2.command.zpl;

/**
 * MSI check digits (^BM): none, one mod 10, two mod 10, mod 11 then mod 10.
 * toString gives the parameter text the ZPL command takes.
 */
public enum ParityMode {
    NONE("A"),
    MOD10("B"),
    MOD10_MOD10("C"),
    MOD11_MOD10("D");

    private final String value;

    ParityMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

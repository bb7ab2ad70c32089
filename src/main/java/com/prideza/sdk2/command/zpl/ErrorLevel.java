/*
 * Constant names and emitted letters match here, so toString and name() give the same text.
 * Declaration order runs from highest to lowest correction.
 */
package com.prideza.sdk2.command.zpl;

/**
 * QR code error correction: high, quartile, medium, low.
 * toString gives the parameter text the ZPL command takes.
 */
public enum ErrorLevel {
    H("H"),
    Q("Q"),
    M("M"),
    L("L");

    private final String value;

    ErrorLevel(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

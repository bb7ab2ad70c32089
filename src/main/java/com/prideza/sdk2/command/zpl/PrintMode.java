/*
 * Two constants emitting D or T; in both cases the emitted letter is the first letter of the name.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Media type (^MT).
 * toString gives the parameter text the ZPL command takes.
 */
public enum PrintMode {
    DIRECT_THERMAL("D"),
    THERMAL_TRANSFER("T");

    private final String value;

    PrintMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

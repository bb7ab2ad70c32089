package com.prideza.sdk2.command.zpl;

/**
 * Unit of measure (^MU).
 * toString gives the parameter text the ZPL command takes.
 */
public enum LengthUnit {
    DOT("D"),
    INCH("I"),
    MILLIMETER("M");

    private final String value;

    LengthUnit(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

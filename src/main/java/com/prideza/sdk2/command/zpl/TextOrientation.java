/*
 * Concatenation emits H, V or R. REVERSE sends R, which Rotation also uses for ROTATE_90, so the
 * two enums are not interchangeable.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Field direction (^FP): horizontal, vertical, reverse.
 * toString gives the parameter text the ZPL command takes.
 */
public enum TextOrientation {
    HORIZONTAL("H"),
    VERTICAL("V"),
    REVERSE("R");

    private final String value;

    TextOrientation(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

package com.prideza.sdk2.command.zpl;

/**
 * Field orientation: normal, rotated 90 degrees clockwise, inverted 180, read bottom up 270.
 * toString gives the parameter text the ZPL command takes.
 */
public enum Rotation {
    ROTATE_0("N"),
    ROTATE_90("R"),
    ROTATE_180("I"),
    ROTATE_270("B");

    private final String value;

    Rotation(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

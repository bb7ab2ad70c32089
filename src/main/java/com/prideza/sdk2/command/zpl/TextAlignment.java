/*
 * These values are digits rather than letters: LEFT sends 0, RIGHT 1 and AUTO 2, so concatenation
 * puts a digit into the command.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Default field justification (^FW): left, right, auto.
 * toString gives the parameter text the ZPL command takes.
 */
public enum TextAlignment {
    LEFT("0"),
    RIGHT("1"),
    AUTO("2");

    private final String value;

    TextAlignment(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

/*
 * Concatenation emits L, C, R or J, each the first letter of its constant name, so name() and
 * toString differ only in length.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Field block text justification (^FB).
 * toString gives the parameter text the ZPL command takes.
 */
public enum TextJustification {
    LEFT("L"),
    CENTER("C"),
    RIGHT("R"),
    JUSTIFIED("J");

    private final String value;

    TextJustification(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

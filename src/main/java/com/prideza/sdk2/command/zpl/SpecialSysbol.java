/*
 * Concatenation emits one letter per mark, A to E in declaration order, so REGISTERED sends A and
 * CSA sends E.
 */
package com.prideza.sdk2.command.zpl;

/**
 * Graphic symbols (^GS): registered, copyright, trade mark, UL and CSA marks.
 * toString gives the parameter text the ZPL command takes.
 */
public enum SpecialSysbol {
    REGISTERED("A"),
    COPYRIGHT("B"),
    TRADEMARK("C"),
    UL("D"),
    CSA("E");

    private final String value;

    SpecialSysbol(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

/*
 * Printer command languages; toString returns the stored name, which equals the constant's own
 * name, as in "ZPL".
 */
package com.prideza.sdk2.model;

public enum Instruction {
    ESC("ESC"),
    TSC("TSC"),
    CPCL("CPCL"),
    ZPL("ZPL");

    Instruction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    private String name;
}

/*
 * Concatenation emits a one-letter drive, R, E, B or A. The letters do not follow the constant
 * names, so code must not build commands from name().
 */
package com.prideza.sdk2.command.zpl;

/**
 * Printer memory devices: DRAM, on-board flash, memory card, USB stick.
 * toString gives the parameter text the ZPL command takes.
 */
public enum MemoryDevice {
    DRAM("R"),
    FLASH("E"),
    CARD("B"),
    USB("A");

    private final String value;

    MemoryDevice(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

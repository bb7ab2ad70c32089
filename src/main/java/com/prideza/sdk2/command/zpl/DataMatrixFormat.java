/*
 * Data Matrix format choices numbered 1 to 6 in declaration order. toString gives the number as
 * text, so ASCII_128 renders as "5".
 */
package com.prideza.sdk2.command.zpl;

// Data Matrix format ID
public enum DataMatrixFormat {
    NUMBER_BLANK(1),
    UPPER_LETTER_BLACK(2),
    UPPER_LETTER_BLANK_BASE_SYSBOL(3),
    NUMBER_UPPER_LETTER_BLANK(4),
    ASCII_128(5),
    ISO_256(6);

    DataMatrixFormat(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    private int value;
}

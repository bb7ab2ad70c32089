package com.prideza.sdk2.command.zpl;

/*
    To define whether a diagonal box line is formatted from left to right or from right to left.
    Lines from left to right are leaning to the right. Lines from right to left are leaning to the left.
 */
public enum DiagonalLineMode {
    /**
     * toString emits only 'R' or 'L', which is what goes into the command.
     */
    RIGHT_LEANING('R'), LEFT_LEANING('L');

    DiagonalLineMode(char val) {
        value = val;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    private char value;
}

/*
 * Code 128 mode options; toString gives each one's letter, so AUTO renders as "A".
 */
package com.prideza.sdk2.command.zpl;

public enum Code128Mode {

    NONE('N'), AUTO('A'), UCC('U'), UCC_EAN('D');

    Code128Mode(char val) {
        value = val;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    private char value;
}

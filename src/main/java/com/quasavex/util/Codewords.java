/*
 * Holds one decoded symbol's symbology and codeword array exactly as the constructor received
 * them, with no copy. getCodewords returns that same array, and getCount counts a null array as
 * zero codewords.
 */
package com.quasavex.util;

import com.quasavex.symbology.SymbologyType;

/** The raw codewords of a decoded symbol, before they are turned into text. */
public class Codewords {
    private final SymbologyType symbologyType;
    private final int[] codewords;

    public Codewords(SymbologyType symbologyType, int[] codewords) {
        this.symbologyType = symbologyType;
        this.codewords = codewords;
    }

    public SymbologyType getSymbologyType() {
        return symbologyType;
    }

    public int[] getCodewords() {
        return codewords;
    }

    public int getCount() {
        return codewords == null ? 0 : codewords.length;
    }
}

/*
 * Stand-in for the SPRT printer SDK's bundled QR encoder (com.printer.sdk.zxing; no source in the tree), written from
 * its caller com.talvilia.cashpos.util.QRcodeUtil; the work is done by the served zxing core (com.google.zxing).
 */
package com.printer.sdk.zxing.common;

public class BitMatrix {
    private final com.google.zxing.common.BitMatrix real;

    public BitMatrix(com.google.zxing.common.BitMatrix real) { this.real = real; }

    public boolean get(int x, int y) { return real.get(x, y); }
}

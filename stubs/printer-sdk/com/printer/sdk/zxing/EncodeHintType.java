/*
 * Stand-in for the SPRT printer SDK's bundled QR encoder (com.printer.sdk.zxing; no source in the tree), written from
 * its caller com.talvilia.cashpos.util.QRcodeUtil; the work is done by the served zxing core (com.google.zxing).
 */
package com.printer.sdk.zxing;

public enum EncodeHintType {
    CHARACTER_SET(com.google.zxing.EncodeHintType.CHARACTER_SET),
    ERROR_CORRECTION(com.google.zxing.EncodeHintType.ERROR_CORRECTION),
    MARGIN(com.google.zxing.EncodeHintType.MARGIN);

    final com.google.zxing.EncodeHintType real;

    EncodeHintType(com.google.zxing.EncodeHintType real) { this.real = real; }
}

/*
 * Stand-in for the SPRT printer SDK's bundled QR encoder (com.printer.sdk.zxing; no source in the tree), written from
 * its caller com.talvilia.cashpos.util.QRcodeUtil; the work is done by the served zxing core (com.google.zxing).
 */
package com.printer.sdk.zxing.qrcode.decoder;

public enum ErrorCorrectionLevel {
    L(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.L),
    M(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M),
    Q(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.Q),
    H(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);

    public final com.google.zxing.qrcode.decoder.ErrorCorrectionLevel real;

    ErrorCorrectionLevel(com.google.zxing.qrcode.decoder.ErrorCorrectionLevel real) { this.real = real; }
}

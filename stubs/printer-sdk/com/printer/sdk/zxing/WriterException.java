/*
 * Stand-in for the SPRT printer SDK's bundled QR encoder (com.printer.sdk.zxing; no source in the tree), written from
 * its caller com.talvilia.cashpos.util.QRcodeUtil; the work is done by the served zxing core (com.google.zxing).
 */
package com.printer.sdk.zxing;

public class WriterException extends Exception {
    public WriterException(Throwable cause) { super(cause); }
}

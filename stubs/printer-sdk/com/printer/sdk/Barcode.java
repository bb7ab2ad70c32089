/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: a 1D barcode (GS k, e.g. 73 = CODE128: module width,
 * height, HRI position) or a QR code (102: version, error level 0..3, module size), as ESC/POS bytes.
 */
package com.printer.sdk;

import stubs.printer.EscPos;

public class Barcode {
    public static final byte QRCODE = 102;

    private final byte type;
    private final int param1, param2, param3;
    private final String content;

    public Barcode(byte type, int param1, int param2, int param3, String content) {
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.content = content;
    }

    public byte[] getBarcodeData() {
        if (type == QRCODE) return EscPos.qrCode(content, param3, 48 + Math.max(0, Math.min(3, param2)));
        return EscPos.barcode(type, content, param1, param2, param3);
    }
}

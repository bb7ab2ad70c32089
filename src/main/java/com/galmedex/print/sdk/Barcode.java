/*
 * Builds printer command bytes for one bar code: the constructor fixes the type and sizing
 * parameters, the setters change the content or QR size, and getBarcodeData encodes the current
 * content on each call, as UTF-8 for QR and GBK for one-dimensional codes.
 */
package com.galmedex.print.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * A bar code as ESC/POS bytes. Types 65..73 are one-dimensional (GS k m; 73 = CODE128),
 * 102 is a QR code (GS ( k).
 */
public class Barcode {
    public static final byte QRCODE = 102;
    public static final byte CODE128 = 73;

    private final byte barcodeType;
    /** Module width (1-D) or QR error level 48..51. */
    private int param1;
    /** Bar height in dots (1-D). */
    private int param2;
    /** Human readable text position 0..3 (1-D). */
    private int param3;
    private int qrcodeSize = 6;
    private String content;

    public Barcode(byte barcodeType) {
        // Defaults are width 2, height 80 dots, no text and empty content; a QR code instead gets
        // level 49 in param1.
        this(barcodeType, 2, 80, 0, "");
        if (barcodeType == QRCODE) {
            this.param1 = 49;
        }
    }

    public Barcode(byte barcodeType, int param1, int param2, int param3, String content) {
        this.barcodeType = barcodeType;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.content = content;
    }

    public void setQrcodeSize(int size) {
        this.qrcodeSize = size;
    }

    public void setBarcodeContent(String content) {
        this.content = content;
    }

    public byte[] getBarcodeData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (barcodeType == QRCODE) {
            byte[] data = content.getBytes(Charset.forName("UTF-8"));
            write(out, 0x1D, '(', 'k', 3, 0, '1', 'C', qrcodeSize);
            write(out, 0x1D, '(', 'k', 3, 0, '1', 'E', param1);
            int len = data.length + 3;
            // The length covers the content plus three bytes, written low byte then high: 300
            // bytes of content give 303, written as 47 and 1.
            write(out, 0x1D, '(', 'k', len % 256, len / 256, '1', 'P', '0');
            out.write(data, 0, data.length);
            write(out, 0x1D, '(', 'k', 3, 0, '1', 'Q', '0');
        } else {
            // CODE128 content gets the {B prefix unless it already starts with a brace, so 123
            // becomes {B123 with a length of 5.
            String text = barcodeType == CODE128 && !content.startsWith("{") ? "{B" + content : content;
            byte[] data = text.getBytes(Charset.forName("GBK"));
            write(out, 0x1D, 'w', param1);
            write(out, 0x1D, 'h', param2);
            write(out, 0x1D, 'H', param3);
            // The length is written as a single byte, so ByteArrayOutputStream keeps only its low
            // eight bits.
            write(out, 0x1D, 'k', barcodeType, data.length);
            out.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }
}

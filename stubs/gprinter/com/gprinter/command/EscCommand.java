/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the ESC/POS command buffer.
 */
package com.gprinter.command;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import stubs.printer.EscPos;

public class EscCommand {
    public enum JUSTIFICATION { LEFT, CENTER, RIGHT }

    public enum ENABLE { OFF, ON }

    public enum WIDTH_ZOOM { MUL_1, MUL_2, MUL_3, MUL_4 }

    public enum HEIGHT_ZOOM { MUL_1, MUL_2, MUL_3, MUL_4 }

    public enum HRI_POSITION { NO_PRINT, ABOVE, BELOW, ABOVE_AND_BELOW }

    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    private int barcodeHeight = 60, barcodeWidth = 2, hri = 0;
    private int qrSize = 4, qrLevel = 48;
    private String qrData = "";

    private void add(byte[] b) { buf.write(b, 0, b.length); }

    public byte[] getCommand() { return buf.toByteArray(); }

    public void addInitializePrinter() { add(EscPos.init()); }

    public void addText(String text) { add(EscPos.text(text)); }

    public void addPrintAndLineFeed() { add(EscPos.lineFeed()); }

    public void addPrintAndFeedLines(byte n) { add(EscPos.feedLines(n)); }

    public void addCutPaper() { add(EscPos.cut()); }

    public void addSelectJustification(JUSTIFICATION j) { add(EscPos.align(j.ordinal())); }

    public void addSetCharcterSize(WIDTH_ZOOM w, HEIGHT_ZOOM h) { add(EscPos.size(w.ordinal() + 1, h.ordinal() + 1)); }

    public void addTurnEmphasizedModeOnOrOff(ENABLE e) { add(EscPos.bold(e == ENABLE.ON)); }

    public void addSetAbsolutePrintPosition(short dots) { add(EscPos.position(dots)); }

    /**
     * Like the other QR and barcode setters here, this only stores its value for later
     * addPrintQRCode or addCODE128 calls to read, while the GPrinter SDK appends each such command
     * to the buffer at once.
     */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) { qrLevel = level; }

    public void addSelectSizeOfModuleForQRCode(byte size) { qrSize = size; }

    public void addStoreQRCodeData(String data) { qrData = data == null ? "" : data; }

    public void addPrintQRCode() { add(EscPos.qrCode(qrData, qrSize, qrLevel)); }

    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION p) { hri = p.ordinal(); }

    public void addSetBarcodeHeight(byte h) { barcodeHeight = h & 0xFF; }

    public void addSetBarcodeWidth(byte w) { barcodeWidth = w; }

    /** Content already carries its code set prefix (see genCodeB). */
    public void addCODE128(String content) { add(EscPos.barcode(73, content, barcodeWidth, barcodeHeight, hri)); }

    /** Prefixes the CODE128 code set B selector. */
    public String genCodeB(String content) { return "{B" + (content == null ? "" : content); }

    public void drawImage(Bitmap bitmap) { add(EscPos.raster(bitmap, 0)); }

    public void drawImage(Bitmap bitmap, int width) { add(EscPos.raster(bitmap, width)); }
}

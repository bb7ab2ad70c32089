/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its caller
 * com.talvilia.cashpos.printer.vendor.sprt.manager.output.SprtCommandUtil: bitmap to ESC/POS raster bytes.
 */
package com.printer.sdk.utils;

import android.graphics.Bitmap;

import com.printer.sdk.PrinterConstants;

import stubs.printer.EscPos;

public class Utils {
    /** Raster image (GS v 0) at the given alignment, or left-indented by left dots for START/NONE; width at most 576 dots. */
    public static byte[] originalBmpToPrintByte(Bitmap bitmap, PrinterConstants.PAlign align, int left, int threshold) {
        if (bitmap == null) return new byte[0];
        byte[] raster = EscPos.raster(bitmap, 576);
        switch (align == null ? PrinterConstants.PAlign.NONE : align) {
            case CENTER: return EscPos.concat(EscPos.align(1), raster, EscPos.align(0));
            case END: return EscPos.concat(EscPos.align(2), raster, EscPos.align(0));
            default: return EscPos.concat(EscPos.leftMargin(Math.max(0, left)), raster, EscPos.leftMargin(0));
        }
    }
}

/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: bitmap settings.
 */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.enumerate.BmpPrintMode;

public class BitmapSetting {
    private BmpPrintMode bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR;
    private int limitWidth = 384;

    public BmpPrintMode getBmpPrintMode() { return bmpPrintMode; }
    public void setBmpPrintMode(BmpPrintMode v) { bmpPrintMode = v; }
    public int getBimtapLimitWidth() { return limitWidth; }
    public void setBimtapLimitWidth(int v) { limitWidth = v; }
}

/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: TSC (label) fonts: the TSPL font name and the width of one character in dots.
 */
package com.rt.printerlibrary.enumerate;

public enum TscFontTypeEnum {
    Font_TSS24_BF2_For_Simple_Chinese("TSS24.BF2", 12), Font_1("1", 8), Font_2("2", 12), Font_3("3", 16);

    public final String tsplName;
    public final int charWidth;

    TscFontTypeEnum(String tsplName, int charWidth) { this.tsplName = tsplName; this.charWidth = charWidth; }
}

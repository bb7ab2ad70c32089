/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: ESC text fonts.
 */
package com.rt.printerlibrary.enumerate;

public enum ESCFontTypeEnum { FONT_A_12x24, FONT_B_9x24 }

/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: HRI font of ESC barcodes.
 */
package com.rt.printerlibrary.enumerate;

public enum ESCBarcodeFontTypeEnum { BARFONT_A_12x24, BARFONT_B_9x17 }

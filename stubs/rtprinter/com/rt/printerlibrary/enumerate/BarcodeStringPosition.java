/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: barcode text (HRI) position.
 */
package com.rt.printerlibrary.enumerate;

public enum BarcodeStringPosition { NONE, ABOVE, BELOW, ABOVE_BELOW }

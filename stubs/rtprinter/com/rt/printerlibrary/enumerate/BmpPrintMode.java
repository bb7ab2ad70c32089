/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: bitmap print mode.
 */
package com.rt.printerlibrary.enumerate;

public enum BmpPrintMode { MODE_SINGLE_COLOR, MODE_MULTI_COLOR }

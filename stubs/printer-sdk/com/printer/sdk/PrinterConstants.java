/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: the constants they use.
 */
package com.printer.sdk;

public class PrinterConstants {
    /** Handler message codes sent by PrinterInstance: connected, connect failed, closed. */
    public static final int CONNECT_SUCCESS = 101, CONNECT_FAILED = 102, CONNECT_CLOSED = 103;

    /** Alignment of images (ESC/POS) and of text in a TSPL box. */
    public enum PAlign { START, CENTER, END, NONE }
}

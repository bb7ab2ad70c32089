/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the command language of a printer.
 */
package com.gprinter.utils;

public enum Command { ESC, TSC, CPCL }

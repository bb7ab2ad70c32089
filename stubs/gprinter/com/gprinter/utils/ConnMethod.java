/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the transport of a printer.
 */
package com.gprinter.utils;

public enum ConnMethod { BLUETOOTH, USB, WIFI, SERIALPORT }

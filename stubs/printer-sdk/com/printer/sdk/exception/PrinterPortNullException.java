/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: thrown when no port is open.
 */
package com.printer.sdk.exception;

public class PrinterPortNullException extends RuntimeException {
    public PrinterPortNullException() { super("no port is open"); }

    public PrinterPortNullException(String message) { super(message); }
}

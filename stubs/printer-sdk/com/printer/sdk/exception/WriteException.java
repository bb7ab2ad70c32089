/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: thrown when writing to the port failed.
 */
package com.printer.sdk.exception;

public class WriteException extends RuntimeException {
    public WriteException() { super("writing to the port failed"); }

    public WriteException(String message) { super(message); }
}

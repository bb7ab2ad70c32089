/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: thrown when reading from the port failed.
 */
package com.printer.sdk.exception;

public class ReadException extends RuntimeException {
    public ReadException() { super("reading from the port failed"); }

    public ReadException(String message) { super(message); }
}

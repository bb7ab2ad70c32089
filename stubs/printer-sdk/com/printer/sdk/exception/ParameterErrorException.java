/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: thrown when a parameter is out of range.
 */
package com.printer.sdk.exception;

public class ParameterErrorException extends RuntimeException {
    public ParameterErrorException() { super("a parameter is out of range"); }

    public ParameterErrorException(String message) { super(message); }
}

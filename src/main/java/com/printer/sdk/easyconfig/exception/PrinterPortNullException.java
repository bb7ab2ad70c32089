/*
 * Checked exception that carries only a caller-supplied message and no other state.
 */
package com.printer.sdk.easyconfig.exception;

public class PrinterPortNullException extends Exception {
	
	private static final long serialVersionUID = 2186137760317816997L;
	
	public PrinterPortNullException(String message) {
		super(message);
	}
}

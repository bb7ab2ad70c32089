/*
 * Checked exception that just carries a message for a failed read.
 */
package com.printer.sdk.easyconfig.exception;

public class ReadException extends Exception {
	
	private static final long serialVersionUID = 4128462289707623332L;
	
	public ReadException(String message) {
		super(message);
	}
	
}

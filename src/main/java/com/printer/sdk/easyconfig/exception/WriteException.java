/*
 * Checked exception that just carries a message for a failed write.
 */
package com.printer.sdk.easyconfig.exception;

public class WriteException extends Exception {
	
	private static final long serialVersionUID = -1280719536545048535L;
	
	public WriteException(String message) {
		super(message);
	}
	
}

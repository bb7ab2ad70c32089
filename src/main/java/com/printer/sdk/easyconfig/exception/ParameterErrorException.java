/*
 * Checked exception for invalid arguments; constructing one also logs a fixed message through
 * PrefUtils.
 */
package com.printer.sdk.easyconfig.exception;

import com.printer.sdk.easyconfig.utils.PrefUtils;

public class ParameterErrorException extends Exception {
	
	private static final long serialVersionUID = 6195573993395069130L;
	
	public ParameterErrorException(String message) {
		super(message);
		PrefUtils.log("yxz", "参数传入不合法");
	}
}

/*
 * Contract for a printer connection: open it from an Intent, close it, let the user choose a
 * device, and expose the resulting PrinterInstance.
 */
package com.talvilia.cashpos.print;

import android.content.Intent;

import com.galmedex.print.sdk.PrinterInstance;

public interface IPrinterOpertion {
	void open(Intent data);

	void close();

	void chooseDevice();

	PrinterInstance getPrinter();

}

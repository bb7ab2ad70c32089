/*
 * Reads the printer's status with a timeout, reporting -2 as 0 and returning every other value
 * unchanged.
 */
package com.talvilia.cashpos.print.sprt;

import com.printer.sdk.PrinterInstance;

public class SprtUtil {
    public static int checkStatus(PrinterInstance mPrinter, int timeout) {
        int status = mPrinter.getPrintingStatus(timeout);
        if (status == -2) {
            return 0;
        }
        return status;
    }
}

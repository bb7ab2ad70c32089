/*
 * Stand-in for com.esc.PrinterHelper of the HY printer SDK (no source in the tree), written from its caller
 * com.talvilia.cashpos.printer.vendor.hy.manager.HyPrinterManager: raw write and timed read on the port that
 * print.Print opened.
 */
package com.esc;

import print.Print;

public class PrinterHelper {
    public static int WriteData(byte[] data) { return Print.WriteData(data); }

    public static byte[] ReadData(int timeoutMs) { return Print.ReadData(timeoutMs); }
}

/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.printer.vendor.sprt: the USB port's transfer timeout, shared by all instances.
 */
package com.printer.sdk.usb;

public class USBPort {
    private static volatile int timeOut = 3000;

    public static void setTimeOut(int ms) { timeOut = ms; }

    public static int getTimeOut() { return timeOut; }
}
